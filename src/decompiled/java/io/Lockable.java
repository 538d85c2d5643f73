/*
 * Declares no members of its own and only extends Component.
 */
package io;

import api.Component;

public interface Lockable extends Component {
}
