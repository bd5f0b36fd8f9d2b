/*
 * Turns a rate and a scale into one decay sample. computeLogTerm takes the log of |t| times 0.35
 * divided by rate times scale, and computeSample raises e to multiples of that log set by g0_2.a,
 * giving a velocity and a long value scaled by 1000.
 */
package app.animation;

import x.b_2;
import x.f0_2;
import x.g0_2;

public final class DecayCurve {

    public float rate;
    public float scale;

    public DecayCurve() {
    }

    public f0_2 computeSample(float elapsedMs) {
        // Example: rate times scale of 0.35 and an input of 1 give a log term of 0, so velocity is
        // 0.35 and x is 1000 whatever g0_2.a is.
        double logCoeff = computeLogTerm(elapsedMs);
        double frictionRatio = g0_2.a / (g0_2.a - 1.0);
        double baseVelocity = rate * scale;
        double expValue = Math.exp(frictionRatio * logCoeff);

        float velocity = (float) (expValue * baseVelocity);
        long x = (long) (Math.exp(logCoeff / (g0_2.a - 1.0)) * 1000.0);
        return new f0_2(elapsedMs, velocity, x);
    }

    public double computeLogTerm(float t) {
        float[] table = b_2.a;
        float product = rate * scale;
        // An input of 0 with a positive product gives negative infinity. A zero product gives
        // infinity or NaN.
        return Math.log((double) (Math.abs(t) * 0.35F) / product);
    }

    public DecayCurve(int unused) {
    }
}
