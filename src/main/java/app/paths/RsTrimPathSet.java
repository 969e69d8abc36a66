/*
 * Combines two unrelated jobs over one shared data object whose type each method assumes:
 * Reed-Solomon error correction over a GaloisField, trim-path application over a List, and
 * TimedSource fan-out over a TimedSource array. For correction, correctErrors computes syndromes
 * and passes them to runEuclidean, which yields the locator and evaluator polynomials.
 * findErrorLocations and computeErrorValues then turn those into positions and magnitudes that are
 * XORed into the received array. The no-argument constructor supplies an empty ArrayList, which is
 * the data type that addTrimPath and applyTrimPaths need.
 */
package app.paths;

import app.clock.TimedSource;

import app.geom.PathTrimmer;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.ArrayList;
import java.util.List;

import app.gf.GaloisField;
import app.gf.GfPoly;
import matrix.Scalar;

public class RsTrimPathSet implements TimedSource {
    // Depending on which methods are used, data holds a GaloisField,
    // a List of TrimPathEntry objects or an array of TimedSource objects.

    public int[] findErrorLocations(GfPoly errorLocator) throws ReedSolomonException {
        // A degree-1 locator has the form 1 + c·x, whose single error location is c itself, so no
        // root search is needed.
        int numErrors = errorLocator.degree();
        if (numErrors == 1) {
            return new int[] { errorLocator.getCoefficient(1) };
        }
        int[] result = new int[numErrors];
        int e = 0;
        // Brute-force root search over every nonzero field element, stopping early once as many
        // roots as the degree have been found; each root's inverse is the error location.
        for (int i = 1; i < ((GaloisField) data).size && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = ((GaloisField) data).inverse(i);
                e++;
            }
        }
        // Fewer roots than the degree means the locator does not split over the field, so the
        // received word cannot be corrected.
        if (e != numErrors) {
            throw new ReedSolomonException("Error locator degree does not match number of roots");
        }
        return result;
    }

    public void applyTrimPaths(Path path) {
        TrimPathEntry trimPathEntry = null;
        // Entries are applied from the last added to the first; null or disabled entries are
        // skipped.
        for (int index = ((List) data).size() - 1; index >= 0; index--) {
            trimPathEntry = (TrimPathEntry) ((List) data).get(index);
            ThreadLocal<PathMeasure> pathMeasure = PathTrimmer.PATH_MEASURE;
            if(trimPathEntry!=null&&!trimPathEntry.disabled) {
                // Start and end are divided by 100 and offset by 360, so start 25 becomes 0.25 and
                // offset 90 becomes 0.25.
                PathTrimmer.trim(path,
                    ((Scalar)trimPathEntry.start).value() / 100.0f,
                    ((Scalar)trimPathEntry.end).value() / 100.0f,
                    ((Scalar)trimPathEntry.offset).value() / 360.0f
                );
            }
        }
    }

    public int[] computeErrorValues(GfPoly errorEvaluator, int[] errorLocations) {
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            // Forney's formula: the magnitude is omega(Xi⁻¹) divided by the product over j≠i of (1
            // + Xj·Xi⁻¹).
            int xiInverse = ((GaloisField) data).inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    // 1 + term, where addition in the field is XOR
                    int term = ((GaloisField) data).multiply(errorLocations[j], xiInverse);
                    // Flipping the low bit is XOR with 1, i.e. field addition of 1, so term 6
                    // gives 7 and term 7 gives 6.
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = ((GaloisField) data).multiply(denominator, termPlus1);
                }
            }
            result[i] = ((GaloisField) data).multiply(errorEvaluator.evaluateAt(xiInverse),
                    ((GaloisField) data).inverse(denominator));
            // When the generator's first root is not α⁰, the magnitude needs an extra Xi⁻¹ factor.
            if (((GaloisField) data).genBase != 0) {
                result[i] = ((GaloisField) data).multiply(result[i], xiInverse);
            }
        }
        return result;
    }

    public GfPoly[] runEuclidean(GfPoly a, GfPoly b, int R)
        throws ReedSolomonException
    {
        // Make sure a's degree is >= b's
        if (a.degree() < b.degree()) {
            GfPoly temp = a;
            a = b;
            b = temp;
        }

        GfPoly rLast = a;
        GfPoly r = b;
        // t tracks the Bézout coefficient of b and starts at zero and one, so that at the end t is
        // the error locator up to scale.
        GfPoly tLast = ((GaloisField) data).zero;
        GfPoly t = ((GaloisField) data).one;

        // Run Euclidean algorithm until r's degree is less than R/2
        while (r.degree() >= R / 2) {
            GfPoly rLastLast = rLast;
            GfPoly tLastLast = tLast;
            rLast = r;
            tLast = t;

            // Divide rLastLast by rLast, with quotient in q and remainder in r
            if (rLast.isZero()) {
                // Oops, Euclidean algorithm already terminated?
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            r = rLastLast;
            GfPoly q = ((GaloisField) data).zero;
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.degree());
            int dltInverse = ((GaloisField) data).inverse(denominatorLeadingTerm);
            // Long division that cancels the leading term of r at each step by subtracting a
            // scaled, shifted copy of rLast and accumulating the same monomial into q.
            while (r.degree() >= rLast.degree() && !r.isZero()) {
                int degreeDiff = r.degree() - rLast.degree();
                int scale = ((GaloisField) data).multiply(r.getCoefficient(r.degree()), dltInverse);
                q = q.addOrSubtract(((GaloisField) data).buildMonomial(degreeDiff, scale));
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }

            t = q.multiply(tLast).addOrSubtract(tLastLast);

            if (r.degree() >= rLast.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
        }

        // Scaling both polynomials by the inverse of t(0) makes the locator's constant term 1; a
        // zero constant term cannot be normalized.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        int inverse = ((GaloisField) data).inverse(sigmaTildeAtZero);
        return new GfPoly[] { t.multiplyScalar(inverse), r.multiplyScalar(inverse) };
    }

    /**
     * Corrects received in place; numErrors is the number of check symbols, which is also the
     * number of syndromes.
     */
    public void correctErrors(int[] received, int numErrors) throws ReedSolomonException {
        GfPoly poly = new GfPoly((GaloisField) data, received);
        int[] syndromeCoefficients = new int[numErrors];
        boolean noError = true;
        for (int i = 0; i < numErrors; i++) {
            // Syndrome i is received(x) evaluated at α^(i+genBase) and is stored in reverse index
            // order.
            int eval = poly.evaluateAt(((GaloisField) data).expTable[i + ((GaloisField) data).genBase]);
            syndromeCoefficients[syndromeCoefficients.length - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean the word is already a codeword, so the array is left unchanged.
        if (noError) {
            return;
        }
        GfPoly syndrome = new GfPoly((GaloisField) data, syndromeCoefficients);
        GfPoly[] sigmaOmega =
                runEuclidean(((GaloisField) data).buildMonomial(numErrors, 1), syndrome, numErrors);
        GfPoly sigma = sigmaOmega[0];
        GfPoly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = computeErrorValues(omega, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            if (errorLocations[i] == 0) {
                throw new IllegalArgumentException();
            }
            // The discrete log of the location counts from the last element, so a length of 10 and
            // a log of 3 give position 6.
            int position = received.length - 1 - ((GaloisField) data).logTable[errorLocations[i]];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[i];
        }
    }

    /**
     * Shared by every method and cast to whatever type that method needs; its runtime type decides
     * which methods can be used.
     */
    public final Object data;

    public RsTrimPathSet(Object data) {
        this.data = data;
    }

    public RsTrimPathSet() {
        // Starts as an empty list so trim paths can be added and applied.
        data = new ArrayList<>();
    }

    @Override
    public boolean advanceTo(long time) {
        boolean advanced = false;
        boolean advancedAny;
        // Repeats passes until a pass advances nothing, so sources that become due because of
        // another source's advance are still caught.
        do {
            long nextTime = peekEarliestTime();
            if (nextTime == Long.MIN_VALUE) {
                // Nothing more to advance
                return advanced;
            }

            advancedAny = false;
            for (TimedSource source : (TimedSource[]) data) {
                long sourceTime = source.peekEarliestTime();
                boolean sourceMatch = sourceTime == nextTime;
                // A source is advanced if it holds the globally earliest time or has anything
                // pending at or before the target time; Long.MIN_VALUE means it has nothing
                // pending.
                boolean sourceBefore = (sourceTime != Long.MIN_VALUE) && (sourceTime <= time);
                if (sourceMatch || sourceBefore) {
                    advancedAny |= source.advanceTo(time);
                }
            }

            advanced |= advancedAny;
        } while(advancedAny);

        return advanced;
    }

    @Override
    public boolean isActive() {
        for (TimedSource source : (TimedSource[]) data) {
            if (source.isActive()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public long peekEarliestTime() {
        // Long.MIN_VALUE from a source means nothing pending and is ignored; if every source
        // reports it, or the array is empty, Long.MIN_VALUE is returned.
        long earliest = Long.MAX_VALUE;
        for (TimedSource source : (TimedSource[]) data) {
            long time = source.peekEarliestTime();
            if (time != Long.MIN_VALUE) {
                earliest = Math.min(earliest, time);
            }
        }
        return (earliest == Long.MAX_VALUE)
            ? Long.MIN_VALUE : earliest;
    }

    @Override
    public long peekNextTime() {
        // Same minimum-with-sentinel scheme as peekEarliestTime, applied to each source's next
        // time.
        long nextTime = Long.MAX_VALUE;
        for (TimedSource source : (TimedSource[]) data) {
            long time = source.peekNextTime();
            if (time != Long.MIN_VALUE) {
                nextTime = Math.min(nextTime, time);
            }
        }
        return (nextTime == Long.MAX_VALUE)
            ? Long.MIN_VALUE : nextTime;
    }

    @Override
    public void setTime(long anchorTime) {
        // Passes the same anchor time to every source.
        for (TimedSource source : (TimedSource[]) data) {
            source.setTime(anchorTime);
        }
    }

    /**
     * Needs data to be a List, as set up by the no-argument constructor.
     */
    public void addTrimPath(TrimPathEntry trimPath) {
        ((List) data).add(trimPath);
    }
}
