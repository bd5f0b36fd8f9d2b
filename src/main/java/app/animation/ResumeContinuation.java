package app.animation;

public final class ResumeContinuation extends cp.c_2 {
    public Object result;
    public int label;
    public final DecaySimulator owner;

    public ResumeContinuation(DecaySimulator owner, cp.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering simulate with this same continuation. The
        // 0L argument is passed on every resume.
        label |= Integer.MIN_VALUE;
        return owner.simulate(0L, this);
    }
}
