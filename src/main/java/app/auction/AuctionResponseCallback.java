/*
 * Receives the outcome of the c2 request started by AuctionRequestTask and folds it into the state
 * that task prepared. On a response it logs 1321, stores the data of each d2 that returned any in
 * the shared map and id string, reports per-instance events, then calls l(); on failure it logs
 * 1322 and calls l() with everything as the task left it. Each of the two methods calls l() once,
 * with the objects passed in at construction.
 */
package app.auction;

import com.ironsource.c2;
import com.ironsource.d2;
import com.ironsource.i9;

import java.util.List;
import java.util.Map;

public class AuctionResponseCallback implements c2.b
{

    public final AuctionManager manager;
    public final Map results;
    public final StringBuilder idBuilder;
    public final List instanceNames;
    public AuctionResponseCallback(
            final AuctionManager mediator,
            final Map adUnitsBiddingData,
            final StringBuilder auctionFallback,
            final List adaptersReadyForAuction
    )
    {
        this.manager = mediator;
        this.results = adUnitsBiddingData;
        this.idBuilder = auctionFallback;
        this.instanceNames = adaptersReadyForAuction;
    }

    /**
     * The parameter results shadows the field of the same name, so the map is reached here only as
     * this.results.
     */
    @Override
    public void a(
            final List<d2> results,
            final long auctionRequestStart,
            final List<String> non_responsive_instances
    )
    {
        // log auction time
        manager.e(
                1321,
                i9.a(
                        new Object[][]{{"duration", auctionRequestStart}}
                ),
                false,
                false
        );
        // loop over bidding response and update arrays and instances writeback
        for (d2 candidate : results) {
            // A candidate whose c() key is missing from s still has its data stored and listed;
            // only its event is skipped.
            com.ironsource.mediationsdk.r_2 smash = this.manager.s.get(candidate.c());
            if (candidate.a() != null) {
                this.results.put(candidate.c(), candidate.a());
                // Entries are appended after the non-bidder entries the task already wrote, in the
                // order of the results list.
                idBuilder.append(candidate.d()).append(candidate.c()).append(",");
                if (smash != null) {
                    smash.a(
                            1021,
                            new Object[][]{{"duration", candidate.e()}}
                    );
                }
            } else {
                if (smash != null) {
                    smash.a(
                            1022,
                            new Object[][]{{"duration", candidate.e()}, {"reason", candidate.b()}}
                    );
                }
            }
        }

        // handle non-responsive instances
        for (String key: non_responsive_instances) {
            // Non-responsive instances get 1023 with the same auctionRequestStart value logged for
            // 1321; keys not in s are ignored.
            com.ironsource.mediationsdk.r_2 smash = this.manager.s.get(key);
            if (smash != null) {
                smash.a(
                        1023,
                        new Object[][]{
                                {"duration", auctionRequestStart}
                        }
                );
            }
        }
        // instanceNames is passed through unchanged; this class never adds to it.
        this.manager.l(this.results, instanceNames, idBuilder.toString());
    }

    @Override
    public void onFailure(final String errorMessage)
    {
        this.manager.e(
                1322,
                i9.a(
                        new Object[][]{{"reason", errorMessage}}
                ),
                false,
                false
        );
        // No bidder data is added on failure, so the string holds only the entries the task wrote.
        this.manager.l(this.results, instanceNames, idBuilder.toString());
    }
}
