package codec;

import java.io.Serializable;

/**
 * Base of the course-file objects (Archive, DecoderState).
 */
public abstract class BaseEntry implements Serializable {
}
