/*
 * Finds the Java module name of a continuation's class through reflection, so the code still runs
 * where the module API is absent. The first call resolves Class.getModule, Module.getDescriptor
 * and ModuleDescriptor.name into a static ReflectionMethods cache. If any lookup fails, the
 * all-null fallback instance is cached instead, and every later call returns null without
 * retrying. getModuleName then chains the three invocations, and any null step yields null.
 */
package app.coroutines;

import java.lang.reflect.Method;

import checks.NullChecks;

final class StackTraceResolver {
    private static StackTraceResolver.ReflectionMethods cache;
    public static final StackTraceResolver INSTANCE;
    /**
     * Sentinel compared by identity; its null methods mean the module API is unavailable.
     */
    private static final StackTraceResolver.ReflectionMethods fallback;

    private StackTraceResolver.ReflectionMethods initReflection(final BaseContinuation continuation) {
        try {
            Method getModule = Class.class.getDeclaredMethod("getModule");
            // Loads the module classes through the continuation's class loader; whichever
            // continuation arrives first decides this for the shared cache.
            Method getDescriptor = continuation.getClass().getClassLoader().loadClass("java.lang.Module")
                    .getDeclaredMethod("getDescriptor");
            Method name = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor")
                    .getDeclaredMethod("name");
            cache = new StackTraceResolver.ReflectionMethods(getModule, getDescriptor, name);
        } catch (Exception e) {
            cache = fallback;
        }

        return cache;
    }

    public final String getModuleName(BaseContinuation continuation) {
        try {
            NullChecks.checkParameterNotNull(continuation, "continuation");
            StackTraceResolver.ReflectionMethods methods = cache;
            if (methods == null) {
                methods = this.initReflection(continuation);
            }

            if (methods == fallback) {
                return null;
            }

            String moduleName = null;
            Method getModuleMethod = methods.getModuleMethod;
            if (getModuleMethod != null) {
                Object module = getModuleMethod.invoke(continuation.getClass());
                if (module != null) {
                    Method getDescriptorMethod = methods.getDescriptorMethod;
                    // An unnamed module, such as the classpath's, has a null descriptor, so its
                    // classes yield null.
                    if (getDescriptorMethod != null) {
                        Object descriptor = getDescriptorMethod.invoke(module);
                        if (descriptor != null) {
                            Method getNameMethod = methods.getNameMethod;
                            Object name;
                            if (getNameMethod != null) {
                                name = getNameMethod.invoke(descriptor);
                            } else {
                                name = null;
                            }

                            // A result that is not a String counts as no name.
                            if (name instanceof String) {
                                moduleName = (String) name;
                            }
                        }
                    }
                }
            }

            return moduleName;
        } catch (Throwable thrown) {
            // Reflection failures such as IllegalAccessException or InvocationTargetException are
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original throwable propagates as-is; the declared return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    private StackTraceResolver() {
    }

    static {
        StackTraceResolver instance = new StackTraceResolver();
        INSTANCE = instance;
        fallback = new StackTraceResolver.ReflectionMethods((Method) null, (Method) null, (Method) null);
    }

    private static final class ReflectionMethods {
        public final Method getModuleMethod;
        public final Method getDescriptorMethod;
        public final Method getNameMethod;

        public ReflectionMethods(Method getModuleMethod, Method getDescriptorMethod, Method getNameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.getNameMethod = getNameMethod;
        }
    }
}
