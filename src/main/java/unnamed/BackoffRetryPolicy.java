/*
 * Counts retries and grows a timeout, which getCode returns while getResult returns the attempt
 * count. Each execute adds timeout × multiplier to the timeout and rethrows the exception once
 * attempts exceed maxRetries. With the defaults (2500, 1, 1.0) the first call leaves 5000 and
 * returns; the second leaves 10000 and throws.
 */
package unnamed;

public final class BackoffRetryPolicy implements Operation {
   private int attemptCount;
   private int currentTimeout;
   private final float backoffMultiplier;
   private final int maxRetries;

   public BackoffRetryPolicy() {
      this(2500, 1, 1.0F);
   }

   public BackoffRetryPolicy(int timeout, int maxRetries, float backoffMulti) {
      this.currentTimeout = timeout;
      this.maxRetries = maxRetries;
      this.backoffMultiplier = backoffMulti;
   }

   @Override
   public int getCode() {
      return this.currentTimeout;
   }

   @Override
   public int getResult() {
      return this.attemptCount;
   }

   @Override
   public void execute(TaskException exception) throws TaskException {
      ++this.attemptCount;
      this.currentTimeout = (int)(this.currentTimeout + this.currentTimeout * this.backoffMultiplier);
      if(!(this.attemptCount <= this.maxRetries)) {
         throw exception;
      }
   }
}
