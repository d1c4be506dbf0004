/*
 * Looks data up by PropertyKey. resolveEntry uses a Mapper and may return null, while resolveItems
 * always returns a non-null list.
 */
package query;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import function.Mapper;

import resolve.ResolvedEntry;

public interface Resolver {
    @Nullable
    ResolvedEntry resolveEntry(@NonNull PropertyKey key, @NonNull Mapper mapper);

    @NonNull
    List resolveItems(@NonNull PropertyKey key);
}
