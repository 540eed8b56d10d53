// Stands in for nothing: the Robolectric runner every test that touches javax.microedition (or the game) must use.
package phone;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads "javax." classes in its sandbox, so the stubs' javax.microedition classes
 * would link against the plain (unshadowed) android classes. This runner makes the sandbox load
 * javax.microedition.* itself. Use @RunWith(J2meRunner.class) instead of RobolectricTestRunner.
 */
public class J2meRunner extends RobolectricTestRunner {

	public J2meRunner(Class<?> c) throws InitializationError {
		super(c);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
		InstrumentationConfiguration c = super.createClassLoaderConfig(m);
		// an extra entry keeps this configuration (and its sandbox) apart from the default one
		HashSet<String> notAcquire = new HashSet<String>(this.<Collection<String>>get(c, "classesToNotAcquire"));
		notAcquire.add("phone.J2meRunner$acquires-javax.microedition");
		return new InstrumentationConfiguration(this.<Map<String, String>>get(c, "classNameTranslations"),
				get(c, "interceptedMethods"), get(c, "instrumentedPackages"), get(c, "instrumentedClasses"),
				notAcquire, get(c, "packagesToNotAcquire"), get(c, "classesToNotInstrument"),
				get(c, "packagesToNotInstrument"), (String) get(c, "classesToNotInstrumentRegex")) {
			@Override
			public boolean shouldAcquire(String name) {
				return (name.startsWith("javax.microedition.") && !name.startsWith("javax.microedition.khronos."))
						|| super.shouldAcquire(name);
			}
		};
	}

	@SuppressWarnings("unchecked")
	private <T> T get(InstrumentationConfiguration c, String field) {
		try {
			Field f = InstrumentationConfiguration.class.getDeclaredField(field);
			f.setAccessible(true);
			return (T) f.get(c);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Robolectric changed: " + field, e);
		}
	}
}
