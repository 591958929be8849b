package hilt;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the Hilt base activities that create their own generated component; the
 * component is read through {@link #generatedComponent()}.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
