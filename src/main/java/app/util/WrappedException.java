/*
 * Throwable that carries another throwable along with a settable message and cause, and builds its
 * toString from the wrapped throwable's class name.
 */
package app.util;

import app.compat.ImageUtils;

public final class WrappedException extends Throwable {

   private static final long serialVersionUID = 7129050843360571879L;

   public final Throwable wrapped;

   public String message;

   public Throwable cause;

   public WrappedException(Throwable wrapped) {
      this.wrapped = wrapped;
   }

   public final Throwable getCause() {
      // A cause that points at this object reads as no cause.
      return this.cause == this ? null : this.cause;
   }

   public final String getMessage() {
      return this.message;
   }

   /**
    * A message that already begins with the class name and ": " is returned as is; any other
    * message is joined after that prefix through ImageUtils. With no message the result is the
    * class name alone, and with nothing wrapped it is an empty string.
    */
   public final String toString() {
      Throwable wrapped = this.wrapped;
      String str;
      if (wrapped == null) {
         str = "";
      } else {
         str = wrapped.getClass().getName();
         if (this.message != null) {
            String prefix = str.concat(": ");
            if (this.message.startsWith(prefix)) {
               return this.message;
            }
            return ImageUtils.createStringBuilder(prefix).append(this.message).toString();
         }
      }
      return str;
   }
}
