/*
 * Supplies the calling thread's ThreadLocalRandom as the generator's source of randomness.
 */
package app.random;

import app.rng.RandomGenerator;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomGenerator
{
    @Override
    public final Random getRandom()
    {
        return ThreadLocalRandom.current();
    }
}
