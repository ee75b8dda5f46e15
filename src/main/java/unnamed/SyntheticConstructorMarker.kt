/*
 * Declares a class whose constructor takes a nullable DefaultConstructorMarker but keeps nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

public class SyntheticConstructorMarker(marker: DefaultConstructorMarker?)
