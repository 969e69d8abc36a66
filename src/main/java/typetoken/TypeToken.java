/*
 * Captures a generic type at runtime, either from a subclass's type argument or from a supplied
 * Type, canonicalizing it with $Gson$Types and caching its raw class and hash. Tokens built either
 * way for the same type compare equal, since equality compares the canonical types.
 */
package typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    @SuppressWarnings("unchecked")
    public TypeToken() {
        final Type superClass = getClass().getGenericSuperclass();

        // A subclass written without a type argument has a plain Class superclass, leaving nothing
        // to read.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        final ParameterizedType parameterizedType = (ParameterizedType) superClass;
        type = $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hash = type.hashCode();
    }
    @SuppressWarnings("unchecked")
    public TypeToken(final Type type) {
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        hash = this.type.hashCode();
    }

    /**
     * Builds a parameterized type with no owner, e.g. List.class with String.class gives
     * List<String>.
     */
    public static TypeToken<?> parameterized(final Type rawType, final Type... typeArguments) {
        return new TypeToken<>($Gson$Types.newParameterizedTypeWithOwner(null, rawType, typeArguments));
    }

    @Override
    public final boolean equals(final Object other) {
        return other instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken<?>) other).type);
    }
    @Override
    public final int hashCode() {
        return hash;
    }
    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
