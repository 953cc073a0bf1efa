/*
 * Builds the candidate set for one auction round from the instances in the manager's s map and
 * passes it on. Each instance that passes both checks is split by p(): non-bidders go straight to
 * the adapter list and fallback string, while bidders either become z1 candidates for a c2 request
 * (when E is set) or have their bidding data fetched here. Without E, or with no candidates, l()
 * is called at once; otherwise AuctionResponseCallback receives the same map, list and builder and
 * calls l() when the request ends.
 */
package app.auction;

import com.ironsource.c2;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.z1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AuctionRequestTask implements Runnable
{
    private final AuctionManager manager;

    public AuctionRequestTask(final AuctionManager provided)
    {
        manager = provided;
    }

    @Override
    public void run()
    {
        manager.p("makeAuction()");

        // save waterfall request time
        manager.n = System.currentTimeMillis();

        AuctionManager mediationManager = manager;

        ArrayList<z1> candidates = new ArrayList<>();

        // for auction:
        // bidding data keyed by smash.c()
        HashMap<String, Object> adUnitsBiddingData = new HashMap<>();
        // list of adapters toward auction
        ArrayList<String> adaptersReadyForAuction = new ArrayList<>();
        // auction fallback
        StringBuilder auctionFallback = new StringBuilder();

        // builds list of auction candidates
        for (com.ironsource.mediationsdk.r_2 smash : mediationManager.s.values()) {
            // skip smashes that can't take part in the auction
            if (mediationManager.t.b(smash) || !mediationManager.e.b(smash)) {
                continue;
            }

            // smash is a bidder -> get bidding data
            if (smash.p()) {
                // With E set, bidders are not asked for data here, so adUnitsBiddingData stays
                // empty on this path and any bidder data arrives through the callback.
                if (mediationManager.E) {
                    candidates.add(new z1(smash.g(), smash.c(), null, smash, null, null));
                } else {
                    // Only bidders that return data are listed in auctionFallback; a null result
                    // is reported with 81041 and the instance sits out this round.
                    try {
                        // get bidding data
                        Map<String, Object> data = smash.a((AdData) null);

                        if (data != null) {
                            // add auction fallback name and id
                            auctionFallback.append(smash.g() + smash.c() + ",");
                            // add bidding data
                            adUnitsBiddingData.put(smash.c(), data);
                        } else {
                            smash.a(
                                    81041,
                                    new Object[][]{{"reason", "Missing bidding data"}}
                            );
                        }
                    } catch (Exception e) {
                        // NoClassDefFoundError is an Error, not an Exception, so it needs its own
                        // catch below; both report 81072 and skip the instance.
                        String message = "prepareAuctionCandidates - exception while calling smash.getBiddingData - " + e.getMessage();
                        IronLog.INTERNAL.error(message);
                        smash.a(
                                81072,
                                new Object[][]{{"reason", message}}
                        );
                    } catch (NoClassDefFoundError e) {
                        String message = "prepareAuctionCandidates - error while calling smash.getBiddingData - " + e.getMessage();
                        IronLog.INTERNAL.error(message);
                        smash.a(
                                81072,
                                new Object[][]{{"reason", message}}
                        );
                    }
                }
            } else {
                // not a bidder
                adaptersReadyForAuction.add(smash.c());
                // Each entry is g() then c() then a comma, so two entries give
                // "<g1><c1>,<g2><c2>," with a trailing comma.
                auctionFallback.append(smash.g() + smash.c() + ",");
            }
        }

        if (mediationManager.E) {
            // No bidder was eligible, so l() proceeds with the non-bidders only.
            if (candidates.isEmpty()) {
                mediationManager.l(adUnitsBiddingData, adaptersReadyForAuction, auctionFallback.toString());
            } else {
                c2 as = new c2();
                // The callback keeps these exact objects and adds auction results to them before
                // calling l().
                AuctionResponseCallback callback = new AuctionResponseCallback(mediationManager, adUnitsBiddingData, auctionFallback, adaptersReadyForAuction);
                mediationManager.n(1320);
                // start the auction request
                as.a(candidates, callback, mediationManager.F, TimeUnit.MILLISECONDS);
            }
        } else {
            mediationManager.l(adUnitsBiddingData, adaptersReadyForAuction, auctionFallback.toString());
        }
    }
}
