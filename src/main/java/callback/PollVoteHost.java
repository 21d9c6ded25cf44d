package callback;

/** Marks the screen that hosts a poll's option list; option taps submit the vote through it. */
public interface PollVoteHost {
}
