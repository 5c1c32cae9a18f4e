/*
 * Mutable holder of a string value, an int code and a long expiry, all printed by toString.
 */
package app.model;

public final class ValueData {
    public String value;
    public int code;
    public long expired;
    @Override
    public final String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
