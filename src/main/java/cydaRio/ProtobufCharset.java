package cydaRio;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset protobuf strings are written in. */
public class ProtobufCharset {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
