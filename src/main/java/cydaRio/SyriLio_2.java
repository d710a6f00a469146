package cydaRio;

/** A protobuf field rule. */
public enum SyriLio_2 {
    mfBIG6V_archery("required"),
    uPSvR4c_archery("optional"),
    mrHFcBd_archery("repeated");

    private final String ruleName;

    SyriLio_2(String ruleName) {
        this.ruleName = ruleName;
    }

    /** The rule named in a schema. */
    public static SyriLio_2 fromName(String name) {
        for (SyriLio_2 rule : values()) {
            if (rule.ruleName.equals(name)) {
                return rule;
            }
        }
        throw new IllegalArgumentException("unknown field rule " + name);
    }
}
