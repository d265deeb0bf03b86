package app.serialization;

import com.batch.android.msgpack.core.b_2;
import com.batch.android.msgpack.value.x;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that walk maps and lists recursively and hand each leaf value to the packer.
 */
public abstract class MsgPackWriter {

    /**
     * Serialize an object in a {@link b_2} object.
     *
     * @param packer {@link b_2} object to use for serialization.
     * @param obj Object to serialize.
     * @throws Exception Throw when an object type cannot be serialize.
     */
    public static void writeObject(b_2 packer, Object obj) throws Exception {
        // Null is accepted at any depth, including as a map key, map value or list element.
        if (obj == null) {
            packer.d();
        } else if (obj instanceof Byte) {
            packer.a(((Byte) obj).byteValue());
        } else if (obj instanceof Short) {
            packer.a(((Short) obj).shortValue());
        } else if (obj instanceof Integer) {
            packer.f(((Integer) obj).intValue());
        } else if (obj instanceof Long) {
            packer.a(((Long) obj).longValue());
        } else if (obj instanceof BigInteger) {
            packer.a((BigInteger) obj);
        } else if (obj instanceof Float) {
            packer.a(((Float) obj).floatValue());
        } else if (obj instanceof Double) {
            packer.a(((Double) obj).doubleValue());
        } else if (obj instanceof Boolean) {
            packer.a(((Boolean) obj).booleanValue());
        } else if (obj instanceof String) {
            packer.a((String) obj);
        } else if (obj instanceof x) {
            ((x) obj).a(packer);
        } else if (obj instanceof Map) {
            // Values of type x are tested first, so one that is also a Map or List writes itself.
            writeMap(packer, (Map) obj);
        } else if (obj instanceof List) {
            writeList(packer, (List) obj);
        } else {
            // Other types, such as Set, Character or arrays, throw; anything already written for
            // enclosing containers is not undone here.
            throw new Exception("Object type cannot be serialize");
        }
    }

    /**
     * Serialize a Map in a {@link b_2} object.
     *
     * @param packer {@link b_2} object to use for serialization.
     * @param map Map to serialize.
     * @throws Exception Throw when an object type cannot be serialize.
     */
    public static void writeMap(b_2 packer, Map<Object, Object> map) throws Exception {
        // Size goes first, then key and value alternate per entry in the map's own iteration
        // order. A map that contains itself never finishes.
        packer.g(map.size());
        for (Map.Entry<Object, Object> obj : map.entrySet()) {
            writeObject(packer, obj.getKey());
            writeObject(packer, obj.getValue());
        }
    }

    /**
     * Serialize a list in a {@link b_2} object.
     *
     * @param packer {@link b_2} object to use for serialization.
     * @param list List to serialize.
     * @throws Exception Throw when an object type cannot be serialize.
     */
    public static void writeList(b_2 packer, List<Object> list) throws Exception {
        // The element count precedes the elements; each element may itself be a map or list.
        packer.d(list.size());
        for (Object obj : list) {
            writeObject(packer, obj);
        }
    }
}
