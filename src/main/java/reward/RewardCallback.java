package reward;

/**
 * Told once whether the reward video earned its reward.
 */
public interface RewardCallback {
    void onRewardResult(boolean isSuccess);
}
