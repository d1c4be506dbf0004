/*
 * Kotlin declaration container that is also an annotated element, with two string accessors.
 */
package u6;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KDeclarationContainer;

public interface c_2 extends KDeclarationContainer, KAnnotatedElement {
    String a();

    String c();
}
