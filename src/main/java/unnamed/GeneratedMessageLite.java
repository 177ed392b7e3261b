/*
 * Implements the message base by reflection: a subclass supplies only its operation switch, and
 * the base encodes, parses, compares, hashes and merges by walking the subclass's declared fields.
 * Field arrays are computed once per class and cached. Default instances are registered by each
 * subclass's static block, and are looked up to decide which fields to skip when writing or
 * merging. Encoding runs from write through writeValue to writeBytes and writeVarint. Decoding
 * runs from read through readValue, checkLength and readVarint over a shared position cell,
 * recursing for nested messages and freezing lists and maps at the end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's messages. The messages' schema strings are blank, so the encoding is taken from
 * each message class's own declared instance fields, sorted by name (field number = position + 1):
 * ints, longs, booleans and enum codes as varints, strings and bytes length-delimited, messages
 * recursively, list elements as repeated fields and map entries as (key = 1, value = 2) messages.
 * Fields still at their default-instance value are not written. The element class of a list and the
 * value class of a map come from the field's type arguments, else from the Class objects and map
 * entries of the message-info array, in field order.
 *
 * <p>Operation codes of {@link #dynamicMethod(int, Object)}: 1 get memoized isInitialized, 2 set it,
 * 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
 */
public abstract class GeneratedMessageLite implements ProtoMessage {
    /**
     * Filled from each message's static initializer; the concurrent map lets classes initialized
     * on different threads register without corrupting it.
     */
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();
    /**
     * Computed once per class in fields(); two threads racing on it both build equal arrays, so
     * the last put does no harm.
     */
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    public int memoizedHashCode;

    /** The messages implement their operations under one of two names; each defaults to the other. */
    protected Object dynamicMethod(int method, Object arg) {
        return a(method, arg);
    }

    protected Object a(int method, Object arg) {
        // Reached only when a subclass overrides neither dynamicMethod(int, Object) nor a.
        throw new UnsupportedOperationException("message implements no operations: " + getClass());
    }

    public final Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }

    public final DeviceStatusBuilder createBuilder() {
        // Operation 5; the cast requires every message's builder to be a DeviceStatusBuilder.
        return (DeviceStatusBuilder) dynamicMethod(5, null);
    }

    public final DeviceStatusBuilder newBuilderForType() {
        return createBuilder();
    }

    public final DeviceStatusBuilder newBuilder() {
        return createBuilder();
    }

    public final DeviceStatusBuilder n() {
        return createBuilder();
    }

    /** The message info is kept as its object array; the info string is not read. */
    protected static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return objects;
    }

    /**
     * Same as newMessageInfo, under the short name the messages call.
     */
    protected static Object B(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return objects;
    }

    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /**
     * Same as registerDefaultInstance, under the short name the messages' static blocks call.
     */
    protected static void C(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static ProtobufList mutableCopy(ProtobufList list) {
        return new ProtobufArrayList(list, true);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data,
            ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        // The extension registry is ignored, and the whole array is parsed as one message.
        return read(defaultInstance, data, 0, data.length);
    }

    public final ImmutableBytes e() {
        // Serializes afresh on each call; no bytes are cached.
        return ImmutableBytes.fromBytes(toByteArray());
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(this, out);
        return out.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        // Compares only this class's own declared fields, so bitField0 counts like any other field
        // and nested messages compare by their own equals.
        if (other == this) {
            return true;
        }
        // Requires the exact same class, so two message types with identical fields never compare
        // equal.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        for (Field field : fields(getClass())) {
            if (!Objects.equals(get(field, this), get(field, other))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with the class name and folds each field in as hash * 31 + field hash; a message
        // with a single int field of 5 hashes to nameHash * 31 + 5, consistent with equals.
        int hash = getClass().getName().hashCode();
        for (Field field : fields(getClass())) {
            hash = hash * 31 + Objects.hashCode(get(field, this));
        }
        return hash;
    }

    final GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) dynamicMethod(4, null);
    }

    /** Copies every field of source that differs from the default into this message (lists and maps are joined). */
    final void mergeFields(GeneratedMessageLite source) {
        // A source field equal to the default is skipped, so an unset field in source never clears
        // a value already set here.
        GeneratedMessageLite defaults = defaultFor(getClass());
        for (Field field : fields(getClass())) {
            Object value = get(field, source);
            Object mine = get(field, this);
            if (Objects.equals(value, get(field, defaults))) {
                continue;
            }
            if (value instanceof ProtobufList) {
                // The joined list holds this message's elements followed by source's.
                ProtobufList joined = new ProtobufArrayList((List<?>) mine, true);
                joined.addAll((List) value);
                value = joined;
            } else if (value instanceof MapFieldLite) {
                // putAll lets source's entries replace this message's entries on equal keys.
                MapFieldLite joined = ((MapFieldLite) mine).mutableCopy();
                joined.putAll((Map) value);
                value = joined;
            } else if (value instanceof GeneratedMessageLite && mine != null) {
                // Nested messages merge field by field through a builder; when this message's
                // field is null, source's message is taken as is.
                value = ((GeneratedMessageLite) mine).createBuilder().mergeFrom((GeneratedMessageLite) mine)
                        .mergeFrom((GeneratedMessageLite) value).build();
            }
            set(field, this, value);
        }
    }

    /** Makes the message's lists and maps read-only, as a built message's are. */
    final void makeImmutable() {
        // Called at the end of read(); only ProtobufArrayList and MapFieldLite values are
        // affected, and other fields stay as they are.
        for (Field field : fields(getClass())) {
            Object value = get(field, this);
            if (value instanceof ProtobufArrayList) {
                ((ProtobufArrayList) value).modifiable = false;
            } else if (value instanceof MapFieldLite) {
                ((MapFieldLite) value).isMutable = false;
            }
        }
    }

    // ---- encoding ----

    private static void write(GeneratedMessageLite message, ByteArrayOutputStream out) {
        // A field's number is its position in the name-sorted array plus one; renaming, adding or
        // removing a field renumbers the fields after it and breaks bytes written earlier.
        Field[] fields = fields(message.getClass());
        GeneratedMessageLite defaults = defaultFor(message.getClass());
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i], message);
            // Values equal to the default are skipped, so 0, false or an empty list is never
            // written and reads back as the default.
            if (value == null || value.equals(get(fields[i], defaults))) {
                continue;
            }
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    // Each element gets its own tag, with no packing; an empty list writes
                    // nothing.
                    writeValue(out, i + 1, element);
                }
            } else if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Each entry is encoded into its own buffer first, because its length has to
                    // be written before its bytes.
                    ByteArrayOutputStream pair = new ByteArrayOutputStream();
                    writeValue(pair, 1, entry.getKey());
                    writeValue(pair, 2, entry.getValue());
                    writeBytes(out, i + 1, pair.toByteArray());
                }
            } else {
                writeValue(out, i + 1, value);
            }
        }
    }

    private static void writeValue(ByteArrayOutputStream out, int number, Object value) {
        if (value instanceof String) {
            writeBytes(out, number, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof ImmutableBytes) {
            writeBytes(out, number, ((ImmutableBytes) value).toBytes());
        } else if (value instanceof GeneratedMessageLite) {
            writeBytes(out, number, ((GeneratedMessageLite) value).toByteArray());
        } else if (value instanceof Boolean) {
            // Wire type 0 leaves the tag as number << 3; for example, field 2 set to true becomes
            // the bytes 0x10 0x01.
            writeVarint(out, number << 3);
            writeVarint(out, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Long) {
            writeVarint(out, number << 3);
            writeVarint(out, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            writeVarint(out, number << 3);
            writeVarint(out, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else {
            throw new IllegalStateException("cannot encode " + value.getClass());
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int number, byte[] bytes) {
        // Wire type 2 adds a length prefix; for example, field 1 holding "ab" becomes 0x0A 0x02
        // 0x61 0x62.
        writeVarint(out, (number << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Writes 7 bits per byte, lowest bits first, with the high bit set on every byte but the
        // last; 300 becomes 0xAC 0x02. The unsigned shift makes a negative long take 10 bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    // ---- decoding ----

    private static GeneratedMessageLite read(GeneratedMessageLite defaultInstance, byte[] data, int start, int end)
            throws InvalidProtocolBufferException {
        // Starts from a new instance made by operation 4; a scalar field seen twice keeps its last
        // value.
        GeneratedMessageLite message = defaultInstance.newMutableInstance();
        Field[] fields = fields(message.getClass());
        // A one-element array serves as the position cell that every helper advances in place.
        int[] pos = {start};
        while (pos[0] < end) {
            long tag = readVarint(data, pos, end);
            int number = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            // Field number 0 or one beyond the field count throws, so unknown fields are rejected
            // rather than skipped.
            if (number < 1 || number > fields.length) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
            }
            Field field = fields[number - 1];
            Object current = get(field, message);
            if (ProtobufList.class.isAssignableFrom(field.getType())) {
                // The first element copies a frozen list, such as the default's, into a modifiable
                // one; later elements append to that same list.
                ProtobufArrayList list = current instanceof ProtobufArrayList && ((ProtobufArrayList) current).isModifiable() ? (ProtobufArrayList) current : new ProtobufArrayList((List<?>) current, true);
                list.add(readValue(data, pos, end, wireType, elementType(message, field, 0)));
                set(field, message, list);
            } else if (MapFieldLite.class.isAssignableFrom(field.getType())) {
                // As with lists, a frozen map is copied once and later entries are added to the
                // copy.
                MapFieldLite map = ((MapFieldLite) current).isMutable ? (MapFieldLite) current : ((MapFieldLite) current).mutableCopy();
                int length = checkLength(data, pos, end, wireType);
                int entryEnd = pos[0] + length;
                // An entry missing its key or value passes null in its place to put.
                Object key = null;
                Object value = null;
                while (pos[0] < entryEnd) {
                    long entryTag = readVarint(data, pos, entryEnd);
                    if ((entryTag >>> 3) == 1) {
                        key = readValue(data, pos, entryEnd, (int) (entryTag & 7), elementType(message, field, 0));
                    } else if ((entryTag >>> 3) == 2) {
                        value = readValue(data, pos, entryEnd, (int) (entryTag & 7), elementType(message, field, 1));
                    } else {
                        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
                    }
                }
                map.put(key, value);
                set(field, message, map);
            } else {
                set(field, message, readValue(data, pos, end, wireType, field.getType()));
            }
        }
        // Lists and maps read above become read-only before the message is returned.
        message.makeImmutable();
        return message;
    }

    private static Object readValue(byte[] data, int[] pos, int end, int wireType, Class<?> type)
            throws InvalidProtocolBufferException {
        // Strings, bytes and messages are all length-delimited; the position jumps past the
        // payload before it is decoded.
        if (type == String.class || type == ImmutableBytes.class || GeneratedMessageLite.class.isAssignableFrom(type)) {
            int length = checkLength(data, pos, end, wireType);
            int from = pos[0];
            pos[0] += length;
            if (type == String.class) {
                return new String(data, from, length, StandardCharsets.UTF_8);
            }
            if (type == ImmutableBytes.class) {
                return ImmutableBytes.fromBytes(Arrays.copyOfRange(data, from, from + length));
            }
            // The nested message is parsed over exactly its own byte range, recursing through
            // read.
            return read(defaultFor(type), data, from, from + length);
        }
        if (wireType != 0) {
            throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
        long value = readVarint(data, pos, end);
        if (type == int.class || type == Integer.class) {
            // The cast keeps the low 32 bits, so a negative int written as a 10-byte varint reads
            // back as the same value.
            return (int) value;
        } else if (type == long.class || type == Long.class) {
            return value;
        } else if (type == boolean.class || type == Boolean.class) {
            return value != 0;
        } else if (type == double.class || type == Double.class) {
            return Double.longBitsToDouble(value);
        } else if (type == float.class || type == Float.class) {
            return (float) Double.longBitsToDouble(value);
        }
        throw new InvalidProtocolBufferException("Protocol message had a field of unknown type " + type);
    }

    private static int checkLength(byte[] data, int[] pos, int end, int wireType) throws InvalidProtocolBufferException {
        if (wireType != 2) {
            throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
        long length = readVarint(data, pos, end);
        // A 64-bit length can come out negative or exceed the bytes left; both cases throw before
        // any slicing happens.
        if (length < 0 || length > end - pos[0]) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return (int) length;
    }

    private static long readVarint(byte[] data, int[] pos, int end) throws InvalidProtocolBufferException {
        long result = 0;
        // Accepts at most 10 bytes; a tenth byte that still has the high bit set ends the loop
        // with the malformed-varint error.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= end) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("Protocol message contained a malformed varint.");
    }

    // ---- fields ----

    /** The element class (index 0) of a list field; the key (0) or value (1) class of a map field. */
    private static Class<?> elementType(GeneratedMessageLite message, Field field, int index) {
        // Prefers the field's generic type argument; otherwise it counts earlier fields of the
        // same declared type to find its turn in the info array, so the second list field takes
        // the second Class entry.
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        boolean isList = ProtobufList.class.isAssignableFrom(field.getType());
        int position = 0;
        for (Field other : fields(message.getClass())) {
            if (other == field) {
                break;
            }
            if (other.getType() == field.getType()) {
                position++;
            }
        }
        for (Object info : (Object[]) message.dynamicMethod(3, null)) {
            if (isList ? info instanceof Class : info instanceof MapEntryLite) {
                if (position-- == 0) {
                    return isList ? (Class<?>) info : index == 0 ? ((MapEntryLite) info).keyType : ((MapEntryLite) info).valueType;
                }
            }
        }
        // When the info array runs out of entries, lists fall back to String elements and maps to
        // Integer.
        return isList ? String.class : Integer.class;
    }

    static GeneratedMessageLite defaultFor(Class<?> type) {
        // On a miss, Class.forName with initialize true runs the class's static block, which
        // registers the default; a class that never registers still yields null.
        GeneratedMessageLite instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = DEFAULTS.get(type);
        }
        return instance;
    }

    private static Field[] fields(Class<?> type) {
        Field[] fields = FIELDS.get(type);
        if (fields == null) {
            List<Field> list = new ArrayList<>();
            // getDeclaredFields returns only this class's own fields, so the inherited
            // memoizedHashCode and the static DEFAULT_INSTANCE and PARSER never take part in
            // encoding, equals or hashCode.
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            // Reflection returns fields in no specified order, so sorting by name makes the
            // numbering repeatable across runs.
            list.sort(Comparator.comparing(Field::getName));
            fields = list.toArray(new Field[0]);
            FIELDS.put(type, fields);
        }
        return fields;
    }

    private static Object get(Field field, Object message) {
        try {
            // Every field passed here comes from fields(), which already made it accessible; an
            // access failure is rethrown unchecked.
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
