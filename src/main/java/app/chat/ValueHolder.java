/*
 * Plain mutable holder: public fields, no methods, no behaviour.
 */
package app.chat;

import java.io.Serializable;

public final class ValueHolder {

    public long time;
    public Object value, data;
    public int type;
    public Serializable extra;
    public Object tag;
}
