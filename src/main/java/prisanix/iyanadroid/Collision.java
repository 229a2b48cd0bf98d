/*
 * Package-private class with no fields and a constructor that does nothing.
 */
package prisanix.iyanadroid;

class Collision {

	public Collision() {

	}

}
