/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: the answer to a request for
 * the overlay permission.
 */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
