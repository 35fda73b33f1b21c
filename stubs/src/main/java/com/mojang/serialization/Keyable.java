// Stand-in for DataFixerUpper's interface (no registry serves it); see README.
package com.mojang.serialization;

public interface Keyable {
}
