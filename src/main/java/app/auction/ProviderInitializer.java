/*
 * Creates the r_2 instance for one provider and registers it in the manager's s map under that
 * instance's c() key. The adapter comes from c.b().a() with the provider's rewarded video
 * settings. If that returns null, nothing is created or registered and the run only logs its start
 * and end lines, each with the current thread's name.
 */
package app.auction;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.xb;

public class ProviderInitializer implements Runnable
{
    public final AuctionManager manager;
    public final NetworkSettings settings;
    public final xb listener;
    public final String instanceId;
    public final String appKey;
    public ProviderInitializer(
            final AuctionManager mediator,
            final NetworkSettings s,
            final xb listener,
            final String instanceId,
            final String appKey
    )
    {
        this.manager = mediator;
        this.settings = s;
        this.listener = listener;
        this.instanceId = instanceId;
        this.appKey = appKey;
    }


    @Override
    public void run()
    {
        final AuctionManager mPHM = manager;
        final NetworkSettings settings = this.settings;
        final xb listener = this.listener;
        final String instanceId = this.instanceId;
        final String appKey = this.appKey;

            IronLog.INTERNAL.verbose(String.format("Start initializing provider %s on thread %s", settings.getProviderInstanceName(), Thread.currentThread().getName()));
            // get the adapter for this provider
            AbstractAdapter adapter = com.ironsource.mediationsdk.c.b().a(settings, settings.getRewardedVideoSettings(), false);

            // A null adapter raises no error of its own; only the closing verbose line follows.
            if (adapter != null) {
                com.ironsource.mediationsdk.r_2 s = new com.ironsource.mediationsdk.r_2(
                        instanceId,
                        appKey,
                        settings,
                        mPHM,
                        listener.h(),
                        adapter,
                        mPHM.u
                );
                String smashKey = s.c();
                // If s already holds this key, put replaces the earlier instance.
                mPHM.s.put(smashKey, s);
            }
            IronLog.INTERNAL.verbose(String.format("Done initializing provider %s on thread %s", settings.getProviderInstanceName(), Thread.currentThread().getName()));
        }
    }
