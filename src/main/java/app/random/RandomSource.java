/*
 * Routes Kotlin Random's nextInt(bound) to the java.util.Random that a subclass supplies.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends kotlin.random.Random {

	@Override
	public int nextInt(int value) {
		return getRandom().nextInt(value);
	}

	public abstract Random getRandom();

}
