package cydaRio;

/** A protobuf field type and the wire type it is written with. */
public enum FieldType {
    HGhhXRc_archery("uInt32", 0),
    M00SWdm_archery("int32", 0),
    P6LSLD8_archery("sInt32", 0),
    eN6BJdD_archery("float", 5),
    QxMFhmM_archery("double", 1),
    E3P8trH_archery("string", 2),
    YIXCe9h_archery("message", 2);

    private final String typeName;
    private final int value;

    FieldType(String typeName, int value) {
        this.typeName = typeName;
        this.value = value;
    }

    /** The type named in a schema; any other name is a message type. */
    public static FieldType fromName(String name) {
        for (FieldType type : values()) {
            if (type.typeName.equals(name)) {
                return type;
            }
        }
        return YIXCe9h_archery;
    }

    /** The wire type. */
    public int getValue() {
        return value;
    }
}
