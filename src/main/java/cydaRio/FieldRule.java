/*
 * Turns the rule names found in a schema into the constants that the encoder and decoder branch
 * on.
 */
package cydaRio;

/** A protobuf field rule. */
public enum FieldRule {
    mfBIG6V_archery("required"),
    uPSvR4c_archery("optional"),
    mrHFcBd_archery("repeated");

    private final String ruleName;

    FieldRule(String ruleName) {
        this.ruleName = ruleName;
    }

    /** The rule named in a schema. */
    public static FieldRule fromName(String name) {
        for (FieldRule rule : values()) {
            if (rule.ruleName.equals(name)) {
                return rule;
            }
        }
        // An unknown name, null included, throws instead of falling back to a default.
        throw new IllegalArgumentException("unknown field rule " + name);
    }
}
