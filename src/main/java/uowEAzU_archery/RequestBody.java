package uowEAzU_archery;

import java.io.Serializable;

/** The base of every request body the legacy stack sends. */
public class RequestBody implements Serializable {
}
