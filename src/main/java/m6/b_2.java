/*
 * Defines twelve protobuf-lite extensions that attach extra data to Kotlin metadata messages. One
 * is an INT32 on ProtoBuf.Package, one is a single annotation argument value on ProtoBuf.Property,
 * and ten are repeated ProtoBuf.Annotation lists on classes, constructors, functions, properties,
 * enum entries, value parameters, types and type parameters. The fields are created once when the
 * class loads. a(registry) adds them all to an ExtensionRegistryLite, and a parser given that
 * registry can then expose them through getExtension on the matching message.
 */
package m6;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

/**
 * Message extensions and their registration.
 */
public final class b_2 {

    /**
     * Reading a from a Package that lacks field 151 yields the default 0. The two nulls are the
     * message default and the enum map, and an int needs neither.
     */
    public static final GeneratedExtension<ProtoBuf.Package, Integer> a =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf.Package.getDefaultInstance(),
                    0,
                    null,
                    null,
                    151,
                    WireFormat.FieldType.INT32,
                    Integer.class);

    /**
     * List-valued extensions of ProtoBuf.Annotation messages are built with
     * newRepeatedGeneratedExtension. Most use 150, which is fine because each one extends a
     * different containing type.
     */
    public static final GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> b =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Class.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * The null enum map fits because the list elements are messages, not enum values. A
     * Constructor with no field 150 reads as an empty list.
     */
    public static final GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> c =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Constructor.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * Same shape as c but on ProtoBuf.Function. The registry keys its lookup on the containing
     * type's default instance together with 150.
     */
    public static final GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> d =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Function.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * ProtoBuf.Property carries four extensions here: e, f, g and h, numbered 150, 152, 153 and
     * 151. Keep them distinct so each field of ProtoBuf.Property has its own number.
     */
    public static final GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> e =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * The false flag leaves the list unpacked, which protobuf requires for message-typed repeated
     * fields, since only scalar numeric lists can be packed.
     */
    public static final GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> f =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    152,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * e, f and g all decode into the same List<ProtoBuf.Annotation> type; only the field number
     * tells them apart on the wire.
     */
    public static final GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> g =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    153,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * This is a single message rather than a list, so, like a, it is built with
     * newSingularGeneratedExtension. It is the only ProtoBuf.Property extension that is not
     * repeated.
     */
    public static final GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> h =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                    null,
                    151,
                    WireFormat.FieldType.MESSAGE,
                    ProtoBuf.Annotation.Argument.Value.class);

    /**
     * Annotations on ProtoBuf.EnumEntry also sit at 150 and pass ProtoBuf.Annotation.class as the
     * element type.
     */
    public static final GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> i =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.EnumEntry.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * ValueParameter gets the same repeated annotation list at 150.
     */
    public static final GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> j =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.ValueParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * ProtoBuf.Type annotations use the same element class, field number and unpacked layout as
     * the lists above.
     */
    public static final GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> k =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Type.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * l is the last extension declared; any new one needs a matching registry.add below.
     */
    public static final GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> l =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.TypeParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * Registers every extension declared here in the given registry.
     */
    public static void a(final ExtensionRegistryLite registry) {
        // ExtensionRegistryLite keys its lookup on containing type and field number, so the order
        // of these calls has no effect. A registry built without these calls leaves the fields
        // unreadable through these extensions.
        registry.add(a);
        registry.add(b);
        registry.add(c);
        registry.add(d);
        registry.add(e);
        registry.add(f);
        registry.add(g);
        registry.add(h);
        registry.add(i);
        registry.add(j);
        registry.add(k);
        registry.add(l);
    }
}
