package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * Implementation of {@link ValueEncoder} for JSON serialization.
 * This class uses a kind parameter to determine the specific serialization strategy
 * used for different data types (in this case, Strings or Booleans).
 *
 */
public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 casts value to String and any other kind casts it to Boolean, so a value of the wrong
     * type throws ClassCastException. context must be a ValueEncoderContext.
     */
    @Override
    public final void encode(Object value, Object context) {
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.b((String) value, (ValueEncoderContext) context);
                return;
            default:
                JsonDataEncoderBuilder.c((Boolean) value, (ValueEncoderContext) context);
                return;
        }
    }
}
