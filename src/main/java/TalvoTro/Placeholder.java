/*
 * Declares an empty public class with no declared members of its own.
 */
package TalvoTro;

public class Placeholder {

}
