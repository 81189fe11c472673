package r1;

import androidx.dynamicanimation.animation.SpringForce;

/**
 * Twin of androidx.dynamicanimation's SpringForce under the name the wallet's card code uses:
 * {@code a} is setDampingRatio, {@code b} setStiffness.
 */
public final class h {
    public final SpringForce force;

    public h(float finalPosition) {
        force = new SpringForce(finalPosition);
    }

    public h a(float dampingRatio) {
        force.setDampingRatio(dampingRatio);
        return this;
    }

    public h b(float stiffness) {
        force.setStiffness(stiffness);
        return this;
    }
}
