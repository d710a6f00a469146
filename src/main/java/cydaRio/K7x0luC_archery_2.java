package cydaRio;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset protobuf strings are written in. */
public class K7x0luC_archery_2 {
    public static final Charset oUOuM3a_archery = StandardCharsets.UTF_8;
}
