/*
 * Contract for one encoding step working on a shared EncoderContext.
 */
package app.datamatrix;

public interface Encoder {
    void encode(EncoderContext context);
}
