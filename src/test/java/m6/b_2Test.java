/*
 * Checks that b_2.a adds each of b_2's static fields a through l to an extension registry, where
 * each can be found by containing message type and field number.
 */
package m6;

import static org.junit.Assert.assertSame;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

import org.junit.Test;

public class b_2Test {

    @Test
    public void registersEveryExtensionUnderItsMessageAndNumber() {
        // A new empty registry, so every hit below comes from b_2.a.
        ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
        b_2.a(registry);

        // assertSame needs the registered object itself, not an equal one, and the default
        // instance selects the containing message type; Package is looked up at 151, the other
        // types start at 150.
        assertSame(b_2.a, registry.findLiteExtensionByNumber(ProtoBuf.Package.getDefaultInstance(), 151));
        assertSame(b_2.b, registry.findLiteExtensionByNumber(ProtoBuf.Class.getDefaultInstance(), 150));
        assertSame(b_2.c, registry.findLiteExtensionByNumber(ProtoBuf.Constructor.getDefaultInstance(), 150));
        assertSame(b_2.d, registry.findLiteExtensionByNumber(ProtoBuf.Function.getDefaultInstance(), 150));
        assertSame(b_2.e, registry.findLiteExtensionByNumber(ProtoBuf.Property.getDefaultInstance(), 150));
        // Property holds four numbers, 150 to 153, whose fields run e, h, f, g rather than in
        // letter order.
        assertSame(b_2.h, registry.findLiteExtensionByNumber(ProtoBuf.Property.getDefaultInstance(), 151));
        assertSame(b_2.f, registry.findLiteExtensionByNumber(ProtoBuf.Property.getDefaultInstance(), 152));
        assertSame(b_2.g, registry.findLiteExtensionByNumber(ProtoBuf.Property.getDefaultInstance(), 153));
        assertSame(b_2.i, registry.findLiteExtensionByNumber(ProtoBuf.EnumEntry.getDefaultInstance(), 150));
        assertSame(b_2.j, registry.findLiteExtensionByNumber(ProtoBuf.ValueParameter.getDefaultInstance(), 150));
        assertSame(b_2.k, registry.findLiteExtensionByNumber(ProtoBuf.Type.getDefaultInstance(), 150));
        assertSame(b_2.l, registry.findLiteExtensionByNumber(ProtoBuf.TypeParameter.getDefaultInstance(), 150));
    }
}
