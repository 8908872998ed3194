/*
 * Holds a FieldReader for a non-null serial descriptor. The reader is created with a
 * MemberReference that names a readIfAbsent method bound to this holder, and a resolved flag is
 * kept alongside it.
 */
package json.stream;

import kotlin.jvm.internal.Intrinsics;

public final class SerialFlagHolder {

   public SerialFlagHolder(descriptors.SerialDescriptor serialDescriptor) {
      Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
      this.reader = new reader.FieldReader(serialDescriptor,
            new MemberReference(2, this, SerialFlagHolder.class, "readIfAbsent",
            "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
   }

   public boolean resolved;

   public final reader.FieldReader reader;
}
