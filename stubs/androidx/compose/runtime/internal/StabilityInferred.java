// Stand-in for a Compose runtime annotation, which the registry serves (runtime-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.runtime.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface StabilityInferred {
    int parameters();
}
