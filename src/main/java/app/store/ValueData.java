/*
 * Holds a value and code that expire one day after creation.
 */
package app.store;

public class ValueData {
    public String value;
    public int code;
    public long expired;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 24*60*60*1000 = 86,400,000 ms, added to the creation time in epoch milliseconds.
        this.expired = System.currentTimeMillis() + 24*60*60*1000;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
