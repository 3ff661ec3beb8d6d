/*
 * Thrown when a permission is not in the manifest; a null permission gives a generic message.
 */
package com.zt.publicmodule.core.util.permission;

final class ManifestRegisterException extends RuntimeException {
    ManifestRegisterException(String permission) {
        super(permission == null ? "No permissions are registered in the manifest file" : permission + ": Permissions are not registered in the manifest file");
    }
}
