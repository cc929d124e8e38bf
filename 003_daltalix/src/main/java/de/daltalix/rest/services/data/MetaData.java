/*
 * Holds one typed metadata entry and encodes it as a UI-info key and value. The key carries the
 * id, the name and the mandatory and readonly flags, and the value carries the type prefix and the
 * raw value. Entries sort by id alone.
 */
package de.daltalix.rest.services.data;

public class MetaData<T> implements Comparable<MetaData<T>> {
    private String id;
    private String name;
    private T value;
    private boolean mandatory;
    private boolean readonly;
    private MetaDataType type;

    public MetaData(String id, String name, T value, boolean mandatory, boolean readonly, MetaDataType type) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.mandatory = mandatory;
        this.readonly = readonly;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public MetaDataType getType() {
        return type;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public String getUIInfoKey() {
        // The mandatory marker "*" follows both id and name, while "!" follows only the id; id
        // "7", name "Age", mandatory and not readonly gives "MetaData_7*_Age*:".
        String flag = mandatory ? "*" : "";
        return "MetaData_" + id + flag + (readonly ? "!" : "") + "_" + name + flag + ":";
    }

    public String getUIInfoValue() {
        // A Date is written as whole epoch seconds, so 1500000000123 ms of type DATE yields
        // "DATE_1500000000".
        Object raw = value instanceof java.util.Date ? Long.valueOf(((java.util.Date) value).getTime() / 1000) : value;
        return type.getValuePrefix() + "_" + raw;
    }

    @Override
    public int compareTo(MetaData<T> other) {
        return id.compareTo(other.id);
    }
}
