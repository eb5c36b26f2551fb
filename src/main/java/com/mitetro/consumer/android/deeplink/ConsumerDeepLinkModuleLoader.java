/*
 * Holds a fixed, ordered table that maps deep-link URI templates to handler methods on
 * ConsumerDeepLinkIntents, and finds the first template that a given URI matches. The table is
 * built once in the static initializer and then frozen. parseUri walks it from front to back, so
 * when two templates could match the same URI, the earlier one wins. DeepLinkDelegate receives an
 * instance as its only parser, and ConsumerDeepLinkActivity creates both for each link it
 * dispatches.
 */
package com.mitetro.consumer.android.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the deeplinkdispatch Parser contract: given a URI string, it returns the matching
 * DeepLinkEntry or null.
 */
public final class ConsumerDeepLinkModuleLoader implements Parser {

    /**
     * The list is public but read-only because it is wrapped with Collections.unmodifiableList, so
     * a caller that adds or removes entries gets an UnsupportedOperationException. New routes
     * belong in the static block below.
     */
    public static final List<DeepLinkEntry> REGISTRY;
    static {
        // Entries are appended in the order they should be tried. Each is Type.METHOD, so a match
        // is resolved by calling the named method on ConsumerDeepLinkIntents rather than by
        // starting a class directly. The method name is a plain string, so renaming that method
        // without updating these strings is not caught when compiling.
        List<DeepLinkEntry> registry = new ArrayList<DeepLinkEntry>();
        // Login routes: the same path with an id segment and a key segment is accepted under the
        // custom scheme and under http and https on both web hosts, and all of them point at
        // launchLoginActivity. Braced names are placeholders for path segments whose values are
        // passed on as named parameters.
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/auth/{id}/{key}/", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchLoginActivity"));
        registry.add(new DeepLinkEntry("http://tradehub.example/auth/{id}/{key}/", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchLoginActivity"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/auth/{id}/{key}/", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchLoginActivity"));
        registry.add(new DeepLinkEntry("https://tradehub.example/auth/{id}/{key}/", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchLoginActivity"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/auth/{id}/{key}/", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchLoginActivity"));
        // Quote-request routes that put the category placeholder before the fixed
        // get_quotes_simple suffix, repeated for each scheme and host.
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/find/{category}/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("http://tradehub.example/find/{category}/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/find/{category}/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("https://tradehub.example/find/{category}/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/find/{category}/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        // A host-less custom-scheme form: here auth sits in the URI's host position, so only the
        // id and key make up the path. The same pattern recurs further down for find, account,
        // sms, article, articles, get_quotes_simple and newsfeed.
        registry.add(new DeepLinkEntry("tradehubconsumer://auth/{id}/{key}/", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchLoginActivity"));
        // Voucher routes whose template names a code query parameter. Query-less voucher-offer
        // templates for the same hosts follow later and call the same launchVoucherActivity, so a
        // voucher link reaches the same handler whichever of the two templates matches it.
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/account/voucher-offer?code", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("http://tradehub.example/account/voucher-offer?code", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/account/voucher-offer?code", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("https://tradehub.example/account/voucher-offer?code", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/account/voucher-offer?code", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        // Feed, voucher and SMS job-detail routes, repeated for each scheme and host. The
        // account/feed path here and the bare newsfeed path further down both lead to
        // launchNewsFeed.
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/account/voucher-offer", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        registry.add(new DeepLinkEntry("http://tradehub.example/account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("http://tradehub.example/account/voucher-offer", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("http://tradehub.example/sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/account/voucher-offer", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        registry.add(new DeepLinkEntry("https://tradehub.example/account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("https://tradehub.example/account/voucher-offer", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("https://tradehub.example/sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        // On the two app-link hosts, only the feed, SMS job-detail and newsfeed paths have named
        // routes. A URI on those hosts that fits none of them can still match the id catch-alls at
        // the end of the list.
        registry.add(new DeepLinkEntry("https://tradehubconsumer.app.link/account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("https://tradehubconsumer.app.link/sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        registry.add(new DeepLinkEntry("https://tradehubconsumer.test-app.link/account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("https://tradehubconsumer.test-app.link/sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/account/voucher-offer", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        // Each template carries its own scheme and host, which is why every route is listed once
        // per scheme and host, and why this host-less custom-scheme variant needs its own line.
        registry.add(new DeepLinkEntry("tradehubconsumer://find/{category}/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        // Article routes accept both the singular and the plural path word, with the title as a
        // placeholder; all of them go to handleArticleLinks.
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/article/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/articles/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        // The category can also come after get_quotes_simple instead of before it; both orders
        // call launchBuildQuotesActivity.
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/get_quotes_simple/{category}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("http://tradehub.example/article/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("http://tradehub.example/articles/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("http://tradehub.example/get_quotes_simple/{category}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/article/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/articles/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/get_quotes_simple/{category}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("https://tradehub.example/article/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("https://tradehub.example/articles/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("https://tradehub.example/get_quotes_simple/{category}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/article/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/articles/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/get_quotes_simple/{category}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("tradehubconsumer://account/voucher-offer?code", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        // Short-link routes carry a dynamiccode placeholder plus a deep_link query fixed at true,
        // under both http and https, and are handled by handleEmailBranchLink.
        registry.add(new DeepLinkEntry("http://go.shortlinks.example/{dynamiccode}?deep_link=true", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleEmailBranchLink"));
        registry.add(new DeepLinkEntry("https://go.shortlinks.example/{dynamiccode}?deep_link=true", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleEmailBranchLink"));
        registry.add(new DeepLinkEntry("tradehubconsumer://account/feed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("tradehubconsumer://account/voucher-offer", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchVoucherActivity"));
        // Fixed get_quotes_simple paths with no category are separate templates from the ones with
        // a category placeholder, and they too call launchBuildQuotesActivity.
        registry.add(new DeepLinkEntry("tradehubconsumer://get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("tradehubconsumer://tradehub.example/newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("tradehubconsumer://newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("tradehubconsumer://sms/jobDetail", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchJobDetailActivityForSms"));
        registry.add(new DeepLinkEntry("http://tradehub.example/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("http://tradehub.example/newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("http://www.renovations.example/newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("https://tradehub.example/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("https://tradehub.example/newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        // The only template with a host and no path at all; it covers https only and opens
        // launchMainActivity.
        registry.add(new DeepLinkEntry("https://tradehub.example", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchMainActivity"));
        registry.add(new DeepLinkEntry("https://tradehubconsumer.app.link/newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("https://tradehubconsumer.test-app.link/newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/get_quotes_simple", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        registry.add(new DeepLinkEntry("https://www.renovations.example/newsfeed", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchNewsFeed"));
        registry.add(new DeepLinkEntry("tradehubconsumer://article/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("tradehubconsumer://articles/{title}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "handleArticleLinks"));
        registry.add(new DeepLinkEntry("tradehubconsumer://get_quotes_simple/{category}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchBuildQuotesActivity"));
        // Catch-all templates for the two app-link hosts send a single placeholder segment to
        // launchMainActivity. They sit after every named route on the same hosts, so a newsfeed
        // link on the first app-link host matches the newsfeed entry above and calls
        // launchNewsFeed, not launchMainActivity. Moving these lines earlier would change that.
        registry.add(new DeepLinkEntry("https://tradehubconsumer.app.link/{id}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchMainActivity"));
        registry.add(new DeepLinkEntry("https://tradehubconsumer.test-app.link/{id}", DeepLinkEntry.Type.METHOD, ConsumerDeepLinkIntents.class, "launchMainActivity"));
        // Frozen here, so the table cannot change after class initialization.
        REGISTRY = Collections.unmodifiableList(registry);
    }

    /**
     * A linear first-match search over REGISTRY: the cost grows with the number of entries, and
     * order decides between overlapping templates.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // Null means no template matched; ConsumerDeepLinkActivity answers an unsuccessful
        // dispatch by opening MainReactNativeActivity.
        return null;
    }
}
