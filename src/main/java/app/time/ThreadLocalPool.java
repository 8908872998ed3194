/*
 * Class initialization sets NONE to 0 and builds four ThreadLocal objects held in a local array.
 */
package app.time;

public abstract class ThreadLocalPool {
    public static final int NONE;

    static {
        NONE = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
