/*
 * Runs the consumer side of one message thread on top of the shared messages fragment, supplying
 * the local database query for the thread, the send and resend calls, the sender buttons, the
 * toolbar hire button and the payment banners. initFragment scans the local store for an open
 * payment transaction and loads the job and its assignment. The resulting fields, myJob,
 * myJobAssignment and myPendingTransactionMsg, then decide which sender buttons appear, the title
 * and subtitle, the hire button state, and whether pay or receipt requests may start. Outgoing
 * messages pass through executeSend, which marks a failed send with status 2 and swaps in the
 * server copy on success. Dialog callbacks go either to this fragment or to the HireWorkflow that
 * showHireFlow creates on each hire start.
 */
package com.mitetro.consumer.android.ui.messagecentre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;

import com.mitetro.client.tracking.EventTracking.CustomMapContext;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.PingTransactionMessage;
import com.mitetro.common.android.pojo.QuickReplyMsg;
import com.mitetro.common.android.pojo.SendingMessage;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventValues;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.MessagesContext;
import com.mitetro.common.android.track.context.OptimizelyContextUtils;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.AuthenticatedWebViewActivity;
import com.mitetro.common.android.ui.DialogDismissInteractor;
import com.mitetro.common.android.ui.DialogInteraction;
import com.mitetro.common.android.ui.DialogInteractionResumePause;
import com.mitetro.common.android.ui.HipagesDialog;
import com.mitetro.common.android.ui.ImageViewerActivity;
import com.mitetro.common.android.ui.ToolbarActivity;
import com.mitetro.common.android.ui.dialogs.DialogInteractionInterceptor;
import com.mitetro.common.android.ui.messagecentre.AttachmentViewHolder;
import com.mitetro.common.android.ui.messagecentre.BaseMessagesViewHolder;
import com.mitetro.common.android.ui.messagecentre.MessagesFragment;
import com.mitetro.common.android.ui.messagecentre.MessagesViewHolder;
import com.mitetro.common.android.ui.messagecentre.Scheduling.ConversationInfo;
import com.mitetro.common.android.ui.messagecentre.TransactionViewHolder;
import com.mitetro.common.android.utils.IntentUtils;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.deeplink.ConsumerDeepLinkIntents;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.services.deserializers.PingTransactionResponse;
import com.mitetro.consumer.android.services.networking.ConsumerPingTransactionCall;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.track.SiteContext;
import com.mitetro.consumer.android.ui.LoginActivity;
import com.mitetro.consumer.android.ui.PaymentActivity;
import com.mitetro.consumer.android.ui.jobdetails.HireDialog;
import com.mitetro.consumer.android.ui.jobdetails.HireWorkflow;
import com.mitetro.consumer.android.ui.jobdetails.NotifyOthersDialog;
import com.mitetro.consumer.android.ui.jobdetails.NotifyingOthersActivity;
import com.mitetro.consumer.android.ui.messagecentre.scheduling.ConsumerSchedulingActivity;
import com.mitetro.consumer.android.ui.widget.OptionsDialog;
import com.mitetro.consumer.android.utils.ConsumerUrlUtils;
import com.mitetro.consumer.android.utils.RatingsCopyGenerator;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.OnQueryComplete;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Delete;
import com.stonecraft.datastore.interaction.Join;
import com.stonecraft.datastore.interaction.Query;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fills several listener roles at once: dialog positive and negative clicks, dialog routing, hire
 * workflow callbacks, the toolbar hire button and the overflow options dialog.
 */
public class ConsumerMessagesFragment extends MessagesFragment
    implements DialogInteraction, DialogInteractionInterceptor, HireWorkflow.HireWorkflowCallback,
    ToolbarActivity.ToolbarButtonListener, OptionsDialog.OptionClick {

   /**
    * Attaches the args through the inherited helper. onCreateView calls displayActionButtons,
    * which reads getMessageArgs without a null check, so the fragment must be built here with args
    * rather than bare.
    */
   public static ConsumerMessagesFragment newInstance(MessagesFragment.MessageArgs messageArgs) {
      ConsumerMessagesFragment fragment = new ConsumerMessagesFragment();
      addArgsToNewInstance(fragment, messageArgs);
      return fragment;
   }

   /**
    * Tag of the cancel-receipt confirmation dialog; onPositiveClick matches on it, and
    * getDialogInteractionListener routes it to this fragment because it is not a hire dialog tag.
    */
   private static final String TAG_CANCEL_PAYMENT = "CANCEL_PAYMENT";
   /**
    * Tag of the overflow options dialog, whose single request-receipt choice comes back through
    * onOptionClicked.
    */
   private static final String TAG_OVERFLOW_MENU = "TAG_OVERFLOW_MENU";

   /**
    * Row limit applied to the MESSAGES query built in getLoaderQuery.
    */
   private int myMessagesCount;

   /**
    * Job loaded from the local JOBS table by queryJobAndAssignment; null until a matching row is
    * found. Its id and banana value go with every send and resend, its fixed price flag helps
    * choose the sender buttons, and it feeds the attachment triplets.
    */
   private HiPagesJob myJob;

   /**
    * The tradie that this conversation would have corresponds to
    */
   private ConsumerJobAssignment myJobAssignment;

   /**
    * Latest message whose transaction is an open invoice or open receipt. While non-null, both the
    * pay button and the request-receipt option show a toast instead of going on. It is set by
    * newMessageReceived and checkForPendingPayment, and cleared when a closed status arrives for
    * the same message or a receipt cancel succeeds.
    */
   private Message myPendingTransactionMsg;

   /**
    * Attachment holders seen while logged out, kept so the job triplet can be pushed to them once
    * queryJobAndAssignment finds the job later. Being a set, a holder prepared more than once is
    * stored only once.
    */
   private Set<AttachmentViewHolder> myAttachmentViewHolders = new HashSet<>();

   /**
    * Replaced by a new instance on each showHireFlow call; stays null until the first hire start,
    * and getDialogInteractionListener hands it the hire and notify-others dialog events.
    */
   private HireWorkflow myHireWorkflow;

   /**
    * Ids for addSenderButton and onSenderBtnClick. RECEIPT is used only as the overflow dialog
    * item id, and OVERFLOW is passed to setVisibilityOfOverflowButton.
    */
   private static final int SENDER_ID_ATTACHMENT = 0;
   private static final int SENDER_ID_PAY = 1;
   private static final int SENDER_ID_GALLERY = 2;
   private static final int SENDER_ID_CAMERA = 3;
   private static final int SENDER_ID_SCHEDULE = 4;
   private static final int SENDER_ID_RECEIPT = 5;
   private static final int SENDER_ID_OVERFLOW = 6;

   /**
    * Request codes for startActivityForResult. Payment and receipt results are swallowed in
    * onActivityResult, while a scheduling result triggers a refresh.
    */
   private static final int REQUEST_CODE_MAKE_PAYMENT = 100;
   private static final int REQUEST_CODE_REQUEST_PAYMENT = 101;
   private static final int REQUEST_CODE_REQUEST_RECEIPT = 102;
   private static final int REQUEST_CREATE_SCHEDULE      = 103;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The view is built by super first, so the sender buttons chosen next are added to an
      // existing layout.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      displayActionButtons();

      // With no conversation yet, the buttons just chosen are removed again, so a thread that does
      // not exist yet shows none.
      if (getConversation() == null) {
         clearSenderButtons();
      }
      // Needed so onCreateOptionsMenu and onPrepareOptionsMenu run for this fragment.
      setHasOptionsMenu(true);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {

      // The profile notification is shown only for non-support threads that already have an
      // assignment. myJobAssignment is set only by queryJobAndAssignment, so if that has not run
      // yet nothing shows here, and the same check in onResume and checkForPendingPayment covers
      // it later.
      Conversation conversation = getConversation();

      if (conversation != null && !conversation.isSupportThread()) {
         if (myJobAssignment != null) {
            showViewProfileNotification(getSubTitle(conversation));
         }
      }

      super.onViewCreated(view, savedInstanceState);
   }

   @Override
   public void onResume() {

      // After super, the same guard as in onViewCreated re-shows the profile notification with the
      // ratings subtitle each time the fragment resumes.
      super.onResume();

      Conversation conversation = getConversation();

      if (conversation != null && !conversation.isSupportThread()) {
         if (myJobAssignment != null) {
            showViewProfileNotification(getSubTitle(getConversation()));            
         }
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // The support-call item is made visible only for a support thread while this fragment is the
      // one visible to the user. onPrepareOptionsMenu sets it again on each invalidate, including
      // hiding it.
      inflater.inflate(R.menu.menu_messages, menu);

      Conversation conversation = getConversation();
      if (conversation != null && isFragVisibleToUser()) {
         if (conversation.isSupportThread()) {
            MenuItem menuItem = menu.findItem(R.id.action_call_support);
            menuItem.setVisible(true);
         }
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Both handled items still fall through to super, so the parent class also sees every
      // selection.
      switch (item.getItemId()) {
      case R.id.action_profile:
         showTradieProfile();
         break;
      case R.id.action_call_support:
         // Opens the dialer with the support hotline number from string resources.
         IntentUtils.openDialer(getString(R.string.msgcentre_support_hotline), this);
         break;
      default:
         break;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override public void onPositiveClick(String dialogTag, Parcelable data) {
      // Only the cancel-receipt tag is handled. The Parcelable is the Message given to the dialog
      // in confirmCancelRequestReceipt, so the cast matches what was sent.
      switch (dialogTag) {
         case TAG_CANCEL_PAYMENT:
            executeCancelRequestReceipt((Message) data);
            break;
      }
   }

   /**
    * Declining simply closes the dialog; the pending receipt is left as it is.
    */
   @Override
   public void onNegativeClick(String dialogTag, Parcelable data) {
      // Do nothing
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      switch (requestCode) {
      // Results for make-payment and request-receipt are consumed here with no action and are not
      // passed to super.
      case REQUEST_CODE_MAKE_PAYMENT:
      case REQUEST_CODE_REQUEST_RECEIPT:
         break;
      case REQUEST_CREATE_SCHEDULE:
         // Only a successful scheduling result asks MessageMgr to refresh the messages; a
         // cancelled one changes nothing.
         if(resultCode == AppCompatActivity.RESULT_OK)
         {
            MessageMgr.getInstance().refreshMessages();
         }
         break;
      default:
         // Any other request code, including the base class's own, goes to super.
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   protected Query getLoaderQuery() {
      MessageArgs messageArgs = getMessageArgs();

      // The limit comes from myMessagesCount, and the rows are mapped into Message objects
      // together with the joined transaction and attachment data.
      Query query = new Query("MESSAGES");
      query.limit(myMessagesCount);

      // With no conversation id, the thread is found by contact and site instead. For example
      // contact 7 and site 12 give "CONTACT_ID = 7 AND SITE_ID = 12".
      if (TextUtils.isEmpty(messageArgs.getConversationId())) {
         query.whereClause(
                 "CONTACT_ID = " + messageArgs.getContactId() +
                         " AND SITE_ID = " + messageArgs.getSiteId());
      }
      else {
         // Single quotes in the id are doubled so the SQL string literal stays closed. For example
         // ab'c becomes 'ab''c'.
         query.whereClause(
                 "CONVERSATION_ID = '" + messageArgs.getConversationId().replace("'", "''") + "'");
      }

      // Links each message to its transaction through MESSAGES.TRANSACTION_ID = TRANSACTIONS.ID,
      // and to its attachments through ATTACHMENTS.OWNER_ID. These are the same keys deleteMessage
      // removes.
      Join transactionJoin = new Join("TRANSACTIONS", 2);
      transactionJoin.addJoinExpression(
              new Pair<>("MESSAGES", "TRANSACTION_ID"),
              new Pair<>("TRANSACTIONS", "ID"));

      Join attachmentsJoin = new Join("ATTACHMENTS", 2);
      attachmentsJoin.addJoinExpression(
              new Pair<>("MESSAGES", "ID"),
              new Pair<>("ATTACHMENTS", "OWNER_ID"));

      query.addJoins(transactionJoin);
      query.addJoins(attachmentsJoin);
      // Newest first, with message id descending as a tie-break, so two messages with the same
      // created date always come back in the same order.
      query.orderBy("messages.CREATED_DATE desc, messages.id desc");

      return query;
   }

   @Override
   protected void prepareViewHolder(Message msg, MessagesViewHolder viewHolder) {

      // Transaction holders are flagged as consumer payments here. updateViewHolder later sets the
      // same flag to false and wires the pay and cancel clicks.
      if (viewHolder instanceof TransactionViewHolder) {
         TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
         transactionViewHolder.setConsumerPayment(true);
      }
      else // If not logged in and holder is an attachment, need to hold on to this reference
      if (!UserAccountMgr.getInstance().isUserLoggedIn() && viewHolder instanceof AttachmentViewHolder) {
         // Only when logged out is the holder remembered. If the job is already loaded it gets the
         // triplet now; otherwise queryJobAndAssignment pushes it to every remembered holder once
         // the job arrives.
         AttachmentViewHolder attachmentHolder = (AttachmentViewHolder) viewHolder;
         myAttachmentViewHolders.add(attachmentHolder);

         // The triplet is built only when the job has a non-empty banana value, the same condition
         // queryJobAndAssignment and onItemClicked rely on.
         if (myJob != null && !TextUtils.isEmpty(myJob.getBanana())) {
            BananaUserIdJobIdTriplet triplet = new BananaUserIdJobIdTriplet(myJob.getConsumerId(), myJob.getId(), myJob.getBanana());
            attachmentHolder.setBananaUserIdJobIdTriplet(triplet);
         }

      }
   }

   @Override
   protected void deleteMessage(Message msg) {
      // The message row, its attachment rows and its transaction row, if it has one, are queued as
      // one DatastoreTransaction on the HIPCONSUMER store, so they are deleted together.
      DatastoreTransaction datastoreTransaction = new DatastoreTransaction();

      Delete deleteMsg = new Delete("MESSAGES");
      deleteMsg.whereClause("ID = " + msg.getId());
      datastoreTransaction.addStatement(deleteMsg);

      Delete deleteAttch = new Delete("ATTACHMENTS");
      // Attachments are keyed by their owning message id, matching the attachments join in
      // getLoaderQuery.
      deleteAttch.whereClause("OWNER_ID = " + msg.getId());
      datastoreTransaction.addStatement(deleteAttch);

      if (msg.getTransaction() != null) {
         Transaction transToDelete = msg.getTransaction();
         Delete deleteTransaction = new Delete("TRANSACTIONS");
         deleteTransaction.whereClause(
                 "ID = " + transToDelete.getId());
         datastoreTransaction.addStatement(deleteTransaction);
      }
      datastoreTransaction.execute(
              Datastore.getDataStore("HIPCONSUMER"), null);
   }

   @Override
   protected void newMessageReceived(Message msg) {

      // Only payment recorded and payment invoiced messages are checked, and for those types the
      // transaction is expected to be non-null.
      if (Message.MessageType.PAYMENT_RECORDED == msg.getType()
              || Message.MessageType.PAYMENT_INVOICED == msg.getType()) {

         Transaction transaction = msg.getTransaction();

         // An open invoice or open receipt becomes the pending message and shows the banner (for
         // invoices only). A payment message in any other status triggers an asynchronous rescan,
         // since another message in the thread may still be open.
         if (Transaction.InvoiceStatusType.STATUS_OPEN.getId() == transaction.getStatus() ||
                 Transaction.ReceiptStatusType.OPEN.getId() == transaction.getStatus()) {

            myPendingTransactionMsg = msg;
            showPaymentBanner(getContext(), msg);
         }
         else {
            checkForPendingPayment();
         }
      }

      // Check if previous payment message is now closed/complete
      if (myPendingTransactionMsg != null && myPendingTransactionMsg.getId().equals(msg.getId())) {
         Transaction transaction = msg.getTransaction();
         if (transaction.getStatus() != Transaction.InvoiceStatusType.STATUS_OPEN.getId()
                 && transaction.getStatus() != Transaction.ReceiptStatusType.OPEN.getId()) {
            // This payment is now closed
            myPendingTransactionMsg = null;
         }
      }
   }

   @Override
   protected void onSenderBtnClick(int senderButtonId) {
      // Each case performs its action and then records a tracking event with the conversation
      // context. The schedule case records its events before opening the scheduling screen.
      switch (senderButtonId) {
      case SENDER_ID_ATTACHMENT:
         showAttachmentDialog();
         trackPressButton(EventCategoryImpl.MESSAGES, EventActionImpl.SELECT_ATTACHMENT, "Attach Photo", new MessagesContext(getConversation()),
                          new PlatformFeatureContext()
                              .addValue(1,
                                        EventPlatformContext.MESSAGES.toString()));
         break;
      case SENDER_ID_GALLERY:
         checkGalleryPermissions();
         trackPressButton(EventCategoryImpl.MESSAGES, EventActionImpl.SELECT_ATTACHMENT, "Choose from Library", new MessagesContext(getConversation()),
                          new PlatformFeatureContext()
                              .addValue(1,
                                        EventPlatformContext.MESSAGES.toString()));
         break;
      case SENDER_ID_CAMERA:
         showCamera();
         trackPressButton(EventCategoryImpl.MESSAGES, EventActionImpl.SELECT_ATTACHMENT, "Take a Photo", new MessagesContext(getConversation()),
                          new PlatformFeatureContext()
                              .addValue(1,
                                        EventPlatformContext.MESSAGES.toString()));
         break;
      case SENDER_ID_SCHEDULE:
         trackPressButton(EventCategoryImpl.SCHEDULE_REQUEST, ConsumerEventAction.SELECT_SCHEDULE_WITH_TRADIE, "Schedule",
                          new MessagesContext(getConversation()),
                          new JobContext(myJobAssignment),
                          OptimizelyContextUtils.Companion
                              .initContext(EventValues.ACTIVE_SCHEDULE_EXPERIMENT_ID.getEventValue(),
                                           EventValues.SCHEDULE_VARIATION.getEventValue(),
                                           false),
                          new PlatformFeatureContext()
                              .addValues(EventPlatformContext.MESSAGE_CENTRE.toString(),
                                         EventPlatformContext.SCHEDULING.toString()));
         // Sends an attribution event named by the schedule-click event value, with the schedule
         // variation stored under experiment_id.
         CustomMapContext context = new CustomMapContext();
         context.getEventMap().put("experiment_id", EventValues.SCHEDULE_VARIATION.getEventValue());
         trackAttributionEvent(EventValues.SCHEDULE_CLICK_EVENT_BRAZE.getEventValue(), context);
         showScheduleActivity();
         break;
      case SENDER_ID_PAY:
         // An open transaction blocks a new payment. When logged out, only the login screen opens
         // and nothing is tracked.
         if (myPendingTransactionMsg != null) {
            Toast.makeText(getContext(), R.string.msgcentre_pending_transaction_exists, Toast.LENGTH_LONG).show();
         }
         else {
            if (!UserAccountMgr.getInstance().isUserLoggedIn()) {
               Intent intent = new Intent(getContext(), LoginActivity.class);
               startActivity(intent);
            }
            else {
               // Request type 0 is passed for a plain payment. The tracking event fires even when
               // startPaymentActivity does nothing because there is no assignment.
               startPaymentActivity(0,
                                    REQUEST_CODE_MAKE_PAYMENT);
               trackPressItem(EventCategoryImpl.PAYMENTS, ConsumerEventAction.MAKE_A_PAYMENT, "Pay Button from Conversation",
                              new MessagesContext(getConversation()),
                              new PlatformFeatureContext()
                                  .addValue(1,
                                            EventPlatformContext.PAYMENTS.toString()));
            }
         }
         break;
      case SENDER_ID_OVERFLOW:
         showOverflowMenuOptions();
         break;
      default:
         break;
      }
   }

   protected void showOverflowMenuOptions() {
      // Offers a single request-receipt entry whose id is SENDER_ID_RECEIPT, so the choice comes
      // back to onOptionClicked.
      ArrayList<OptionsDialog.DialogItem> items = new ArrayList<>();
      items.add(new OptionsDialog.DialogItem(SENDER_ID_RECEIPT, getString(R.string.request_receipt),
                                             R.drawable.ic_bill_ico_24dp));
      OptionsDialog.newInstance(items).show(getChildFragmentManager().beginTransaction(), TAG_OVERFLOW_MENU);
   }

   protected void showScheduleActivity() {
      // Expects a loaded conversation, since its id, site and contact fields are read directly.
      // myJob and myJobAssignment are passed as they are, null or not, and the result returns as
      // REQUEST_CREATE_SCHEDULE.
      Conversation conv = getConversation();
      final Intent intent = new Intent(getActivity(), ConsumerSchedulingActivity.class);

      ConversationInfo conversationInfo = new ConversationInfo(conv.getId(), conv.getSiteId(), conv.getContactName(), conv.getContactId());
      intent.putExtra(ConsumerSchedulingActivity.Companion.getINTENT_EXTRA_JOB(), myJob);
      intent.putExtra(ConsumerSchedulingActivity.Companion.getINTENT_EXTRA_CONVERSATION_INFO(), conversationInfo);
      intent.putExtra(ConsumerSchedulingActivity.Companion.getINTENT_EXTRA_JOB_ASSIGNMENT(), myJobAssignment);
      startActivityForResult(intent, REQUEST_CREATE_SCHEDULE);
   }

   @Override
   protected void showTradieProfile() {
      // Tracking comes first. The star rating string is parsed to a double when it is not empty,
      // for example "4.5" becomes 4.5, and an empty rating becomes 0.0. myJobAssignment must be
      // set, since its site id is read directly.
      CustomMapContext context = new CustomMapContext();
      context.getEventMap().put("experiment_id", EventValues.PROFILE_EXPERIMENT_ID.getEventValue());
      trackAttributionEvent(EventValues.PROFILE_VARIATION.getEventValue(), context);
      trackPressButton(ConsumerEventCategory.PROFILE_BANNER, ConsumerEventAction.VIEW_TRADIE_PROFILE, "View Profile",
                       new MessagesContext(getConversation()),
                       new MessagesContext(getConversation()),
                       new JobContext(myJobAssignment),
                       new SiteContext(myJobAssignment.getSiteId(),
                                       null,
                                       null,
                                       StringUtils.isEmpty(getConversation().getStarRating())
                                       ? 0.0
                                       : Double.parseDouble(getConversation().getStarRating()),
                                       getConversation().getRatings(),
                                       null),
                       new PlatformFeatureContext()
                           .addValue(1,
                                                  EventPlatformContext.MESSAGE_CENTRE.toString()));
      // Only IllegalArgumentException from building the profile URL is caught: it is logged as a
      // non-fatal error and a retry toast is shown. Any other failure propagates.
      try {
         String url = ConsumerUrlUtils.getTradieProfileUrl(getConversation(), myJobAssignment);
         Context context1 = getContext();
         Intent intent = new Intent(context1, AuthenticatedWebViewActivity.class);
         intent.putExtra("URL", url);
         intent.putExtra("UPDATE_ACTIVITY_TITLE", true);
         // Requires a logged-in user, because the current user's id is read directly and passed to
         // the web view screen.
         intent.putExtra("USER_ID", UserAccountMgr.getInstance().getUser().getId());
         startActivity(intent);
      }
      catch (IllegalArgumentException e) {
         ErrorReportingMgr.logNonFatalError(
                 "Error retrieving Profile Url for View Profile in " + getClass().getSimpleName(), e);
         Toast.makeText(getContext(), R.string.error_occurred_retry, Toast.LENGTH_LONG).show();
      }
   }

   @SuppressWarnings("ConstantConditions")
   private void startPaymentActivity(int requestType, int requestCode) {
      // Without an assignment this method does nothing. Callers pass request type 0 to pay and 1
      // to request a receipt, each with its own request code.
      if (myJobAssignment != null) {
         Intent intent = new Intent(getContext(), PaymentActivity.class);
         intent.putExtra("INTENT_EXTRA_JOB_ASSIGNMENT", myJobAssignment);
         intent.putExtra("INTENT_EXTRA_REQUEST_PAYMENT", requestType);
         startActivityForResult(intent, requestCode);
      }
   }

   @Override
   protected void updateViewHolder(Message msg, MessagesViewHolder viewHolder) {
      // Transaction holders get fresh click handlers on every update. Their msg parameter shadows
      // the outer one, so each click works on the message the holder is showing.
      if (viewHolder instanceof TransactionViewHolder) {
         TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
         transactionViewHolder.setConsumerPayment(false);
         transactionViewHolder.setActionClick(
                 new TransactionViewHolder.OnPaymentActionClick() {
                    @Override
                    public void onTransactionApprovalClick(Message msg) {
                       // Pay Now on a request message starts the same payment screen as the pay
                       // button, with type 0.
                       startPaymentActivity(0,
                                            REQUEST_CODE_MAKE_PAYMENT);
                       trackPressItem(EventCategoryImpl.PAYMENTS, ConsumerEventAction.MAKE_A_PAYMENT,
                                      "Pay Now from Request Message",
                                      new MessagesContext(getConversation()),
                                      new PlatformFeatureContext()
                                          .addValue(1,
                                                    EventPlatformContext.PAYMENTS.toString()));
                    }

                    @Override
                    public void onTransactionCancelClick(Message msg) {
                       Transaction transaction = msg.getTransaction();
                       // Cancel acts only on receipt transactions that are still open. For
                       // anything else the click is ignored and nothing is tracked.
                       if (transaction.getTransactionType() == Transaction.TransactionType.RECEIPT &&
                               Transaction.ReceiptStatusType.OPEN.getId() == transaction.getStatus()) {
                          confirmCancelRequestReceipt(msg);
                          trackPressItem(EventCategoryImpl.PAYMENTS, ConsumerEventAction.REQUEST_RECEIPT,
                                         "Cancel Button from Request Message",
                                         new MessagesContext(getConversation()),
                                         new PlatformFeatureContext()
                                             .addValue(1,
                                                       EventPlatformContext.PAYMENTS.toString()));
                       }
                    }
                 });
      }

      // Every holder type, not only transactions, gets the resend indicator updated.
      displaySendErrorMessage(msg, viewHolder);
   }

   private void displaySendErrorMessage(Message msg, MessagesViewHolder viewHolder) {
      // Send status 2 means the message failed to send
      if (msg.getSendStatus() == 2) {
         viewHolder.setShowResendMessage(true);
         viewHolder.setTimestamp(msg, false);
      }
      else {
         viewHolder.setShowResendMessage(false);
      }
   }

   @Override
   protected void initFragment() {

      // Everything below depends on a conversation, so a thread that does not exist yet skips both
      // the payment scan and the job lookup.
      super.initFragment();

      if (getConversation() != null) {
         checkForPendingPayment();
         MessageArgs messageArgs = getMessageArgs();

         if (messageArgs != null) {

            // The job and assignment are queried again when either is missing, and always in
            // two-pane mode. Otherwise the cached values only refresh the title and hire button.
            if (myJob == null || myJobAssignment == null || messageArgs.isLoadedInTwoPane()) {
               queryJobAndAssignment();
            }
            else {
               setScreenTitle();
               updateHireButton();
            }

            // In two-pane mode the menu is invalidated so onPrepareOptionsMenu runs again, which
            // re-applies the hire button and title.
            if (messageArgs.isLoadedInTwoPane()) {
               // Prepare the hire button with data
               getActivity().invalidateOptionsMenu();
            }
         }
      }
   }

   @Override
   protected void onNotificationClick() {
      // Tapping the payment banner starts a plain payment, type 0, and a missing assignment makes
      // it do nothing.
      startPaymentActivity(0, REQUEST_CODE_MAKE_PAYMENT);
      trackPressItem(EventCategoryImpl.PAYMENTS, ConsumerEventAction.MAKE_A_PAYMENT, "Pay Now from Request Banner",
                     new MessagesContext(getConversation()),
                     new PlatformFeatureContext()
                         .addValue(1,
                                   EventPlatformContext.PAYMENTS.toString()));

   }

   @Override
   protected void setScreenTitle() {

      // Skipped when the fragment is detached or hidden, because getListener and the toolbar
      // belong to the host.
      if (isAdded()) {
         Conversation conversation = getConversation();

         if (conversation != null && isFragVisibleToUser()) {
            // A conversation with id "0" gets a fixed subtitle and no toolbar title listener. The
            // title is the stored contact name unless a received message carries one.
            if ("0".equals(conversation.getId())) {
               // Set the initial title to whatever is stored
               String businessNameToShow = getConversation().getContactName();

               // If a RECEIVED msg exists with a contactName set then use that to update name
               final List<Message> allMessages = getAdapter().getMessages();
               // Stops at the first received message in adapter order that has a contact name.
               // That message's abbreviated name is used, not the full name that was tested.
               for (Message msg : allMessages) {
                  if (Message.MessageOriginator.RECEIVED == msg.getOriginator() && !TextUtils.isEmpty(msg.getContactName())) {
                     businessNameToShow = msg.getContactAbbreviatedName();
                     break;
                  }
               }

               getListener().updateTitle(businessNameToShow, getString(R.string.hipages_support), null);
               setToolbarTitleListener(null);
               return;
            }

            // The third title value is the site contact name, falling back to the site name when
            // it is empty. The first value is always the site name.
            String abbreviateName = conversation.getSiteContactName();

            if (TextUtils.isEmpty(abbreviateName)) {
               // Fallback to Site name if no contact Name set
               abbreviateName = conversation.getSiteName();
            }

            SpannableStringBuilder noOfRecommendations = getSubTitle(conversation);
            getListener()
                .updateTitle(conversation.getSiteName(), noOfRecommendations, abbreviateName);
         }
      }
   }

   /**
    * Gets sub title for conversation, does not have clickable text in string
    *
    * @param conversation to be used for title construction
    *
    * @return spannableString with copy to show
    */
   private SpannableStringBuilder getSubTitle(Conversation conversation) {
      // A star rating plus a non-null ratings value wins and gives the ratings copy with a star.
      // Otherwise a recommendation count above zero gives the plural string, for example 3 picks
      // the "3" quantity form. Otherwise the builder comes back empty, never null.
      SpannableStringBuilder noOfRecommendations = new SpannableStringBuilder();
      if (conversation != null && !StringUtils.isEmpty(conversation.getStarRating()) && conversation.getRatings() != null) {
         noOfRecommendations = RatingsCopyGenerator.createRatingsCopyWithOrangeStar(conversation.getStarRating(), conversation.getRatings());
      }
      else if (myJobAssignment != null &&  myJobAssignment.getRecommendationCount() != null
              && myJobAssignment.getRecommendationCount()  > 0) {
         noOfRecommendations.append(
                 getContext().getResources().getQuantityString(R.plurals.msgcentre_recommedation_count,
                                                               myJobAssignment.getRecommendationCount(), myJobAssignment.getRecommendationCount()));
      }
      return noOfRecommendations;
   }

   private void setToolbarTitleListener(View.OnClickListener toolbarTitleListener) {
      // The host must be a ToolbarActivity, or the cast throws. A detached fragment with no
      // activity is skipped.
      ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
      if (toolbarActivity != null) {
         toolbarActivity.setToolbarListener(toolbarTitleListener);
      }
   }

   @Override
   protected Message sendTextMsg(Message msg) {
      // Both ids are null when no job has been loaded yet, and the message is still sent.
      String jobId = (myJob != null) ? myJob.getId() : null;
      String bananaId = (myJob != null) ? myJob.getBanana() : null;

      ApiService apiService =
              ConsumerApiServices.sendMessage(msg, jobId, bananaId);
      // The same message object is returned at once, before any reply arrives. executeSend later
      // marks it failed or replaces it with the server copy.
      executeSend(apiService, msg);
      return msg;
   }

   @Override
   protected void resendTextMsg(final Message msg) {
      String jobId = (myJob != null) ? myJob.getId() : null;
      String bananaId = (myJob != null) ? myJob.getBanana() : null;

      // Same ids as sendTextMsg, with the resend call, and the same status handling through
      // executeSend.
      ApiService apiService =
              ConsumerApiServices.resendMessage(msg, jobId, bananaId);
      executeSend(apiService, msg);
   }

   @Override
   protected void sendAttachmentMsg(final Message msg, File imageFile) {
      CustomMapContext context = new CustomMapContext();
      // An attribution event with hasNewMC set to false is sent before every attachment upload.
      context.getEventMap().put("hasNewMC", Boolean.FALSE);
      trackAttributionEvent("sent an attachment using message center (old)", context);

      String jobId = (myJob != null) ? myJob.getId() : null;
      String bananaId = (myJob != null) ? myJob.getBanana() : null;

      ApiService apiService =
              ConsumerApiServices.sendAttachment(msg, imageFile, jobId, bananaId);
      executeSend(apiService, msg);
   }

   @Override
   protected void resendAttachmentMsg(final Message msg) {
      List<Attachment> attachments = msg.getAttachments();
      // Only the first attachment is resent, so the message must have at least one, or get(0)
      // throws.
      Attachment attachment = attachments.get(0);

      // The image is looked up again by its stored local file name under the app's external
      // Pictures directory.
      File imgFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                              attachment.getLocalFileName());

      String jobId = (myJob != null) ? myJob.getId() : null;
      String bananaId = (myJob != null) ? myJob.getBanana() : null;

      ApiService apiService =
              ConsumerApiServices.resendAttachment(msg, imgFile, jobId, bananaId);
      executeSend(apiService, msg);
   }

   @Override
   public void onToolbarButtonClick() {
      // Each tap starts a fresh hire workflow, then tracks the tap with the assignment context.
      showHireFlow();
      trackPressButton(EventCategoryImpl.PAYMENTS, EventActionImpl.VIEW_BUSINESS, "Hire",
                       new JobContext(myJobAssignment),
                       new PlatformFeatureContext()
                           .addValue(1,
                                                  EventPlatformContext.PAYMENTS.toString()));
   }

   @Override
   public void setArgs(MessageArgs messageArgs) {
      // New args can change the conversation or site, so the sender buttons are chosen again.
      super.setArgs(messageArgs);
      displayActionButtons();
   }

   @Override
   public void onOptionClicked(int senderID) {
      switch (senderID) {
      case SENDER_ID_RECEIPT:
         // Mirrors the pay path: an open transaction blocks, and a logged-out user is sent to
         // login.
         if (myPendingTransactionMsg != null) {
            Toast.makeText(getContext(), R.string.msgcentre_pending_transaction_exists, Toast.LENGTH_LONG).show();
         }
         else {
            if (!UserAccountMgr.getInstance().isUserLoggedIn()) {
               Intent intent = new Intent(getContext(), LoginActivity.class);
               startActivity(intent);
            }
            else {
               // The assignment check here means tracking fires only when startPaymentActivity
               // will really launch, with request type 1 and the receipt request code.
               if (myJobAssignment != null) {
                  startPaymentActivity(1,
                                       REQUEST_CODE_REQUEST_RECEIPT);
                  trackPressItem(EventCategoryImpl.PAYMENTS, ConsumerEventAction.REQUEST_RECEIPT,
                                 "Receipt Button from Conversation",
                                 new MessagesContext(getConversation()),
                                 new PlatformFeatureContext()
                                     .addValue(1,
                                               EventPlatformContext.PAYMENTS.toString()));
               }
            }
         }
         break;
      default:
         // Do nothing
         break;
      }
   }

   @Override
   protected void onItemClicked(BaseMessagesViewHolder baseMessagesViewHolder) {
      Message msg = baseMessagesViewHolder.getMessage();
      // Send status 1 means the message was sent
      if (msg.getSendStatus() == 1
              && baseMessagesViewHolder instanceof AttachmentViewHolder
              && !UserAccountMgr.getInstance().isUserLoggedIn()) {

         if (myJob != null) {
            Attachment attachment = msg.getAttachments().get(0);
            Intent intent = new Intent(baseMessagesViewHolder.getContext(), ImageViewerActivity.class);
            intent.putExtra(ImageViewerActivity.Companion.getARG_CONVERSATION_ID(), getConversation().getId());
            intent.putExtra(ImageViewerActivity.Companion.getARG_INITIAL_ATTACHMENT_ID(), msg.getAttachments().get(0).getId());
            BananaUserIdJobIdTriplet bananaUserIdJobIdTriplet = new BananaUserIdJobIdTriplet(myJob.getConsumerId(), myJob.getId(), myJob.getBanana());
            intent.putExtra(ImageViewerActivity.Companion.getARG_BANANA_USER_JOB_IDS(),
                            bananaUserIdJobIdTriplet);
            startActivity(intent);
         }
      }
      else {
         super.onItemClicked(baseMessagesViewHolder);
      }
   }

   private void showPaymentButtons() {
      // Clears the buttons first so repeated calls never duplicate them. Then it adds attach,
      // schedule and pay, and shows the overflow button that holds the receipt request.
      clearSenderButtons();

      addSenderButton(SENDER_ID_ATTACHMENT, R.drawable.ic_message_attach, 
                      getString(R.string.msgcentre_attach_photo));
      addSenderButton(SENDER_ID_SCHEDULE, R.drawable.ic_calendar, 
                          getString(R.string.msgcentre_schedule));
      addSenderButton(SENDER_ID_PAY, R.drawable.ic_message_pay, 
                      getString(R.string.msgcentre_collect_payment));

      setVisibilityOfOverflowButton(SENDER_ID_OVERFLOW, View.VISIBLE);
   }

   private void displayActionButtons() {
      MessageArgs messageArgs = getMessageArgs();
      String conversationId = messageArgs.getConversationId();
      int siteId = messageArgs.getSiteId();
      // True for a real conversation id, meaning non-empty and not "0", or for no id but a
      // non-zero site. For example id "0" gives false, and an empty id with site 12 gives true.
      boolean isNewMessage = (!TextUtils.isEmpty(conversationId) && !conversationId.equals("0")) ||
              (TextUtils.isEmpty(conversationId) && siteId != 0);
      // Payment buttons need a real thread plus a loaded job that is not fixed price. Because
      // queryJobAndAssignment calls this again after loading, the buttons can switch from
      // attachments to payments once the job arrives.
      if (!isNewMessage || myJob == null || myJob.isFixedPriceModel()) {
         showAttachmentButtons();
      } else {
         showPaymentButtons();
      }
   }

   private void showAttachmentButtons() {
      // Camera and gallery only, with empty labels; clearing first keeps the set from growing on
      // repeated calls.
      clearSenderButtons();
      addSenderButton(SENDER_ID_CAMERA, R.drawable.ic_camera, "");
      addSenderButton(SENDER_ID_GALLERY, R.drawable.ic_message_attach, "");
   }

   private void confirmCancelRequestReceipt(final Message msg) {
      // The message travels with the dialog as its data, and the yes answer comes back through
      // onPositiveClick under TAG_CANCEL_PAYMENT.
      HipagesDialog.newInstance(
              R.string.payment_dialog_cancel_request_receipt_title,
              getString(R.string.payment_dialog_cancel_request_receipt_desc),
              R.string.yes_please,
              R.string.no,
              msg)
          .show(getChildFragmentManager(), TAG_CANCEL_PAYMENT);
   }

   private void executeCancelRequestReceipt(final Message msg) {
      // Send status: 0 sending, 1 sent, 2 failed
      msg.setSendStatus(0);
      updateMessage(msg.getId(), msg);

      final ApiService apiService =
              ConsumerApiServices.cancelRequestReceipt(msg.getTransaction(), getConversation(),
                                                       myJobAssignment);

      apiService.setFailedListener(new ApiService.ApiFailedResponse() {
         @Override
         public void onFailure(Throwable error) {
            msg.setSendStatus(2);
            updateMessage(msg.getId(), msg);
         }
      });

      // On success the pending block is lifted and a refresh asks MessageMgr to reload the thread,
      // so the cancelled state can appear.
      apiService.enqueue(new ApiService.ApiResponse<ModelBase<Messages>>() {
         @Override
         public void onResponse(ModelBase<Messages> response) {
            msg.setSendStatus(1);
            updateMessage(msg.getId(), msg);
            myPendingTransactionMsg = null;

            // Refresh the messages
            MessageMgr.getInstance().refreshMessages();
         }
      });
   }

   private void executeSend(ApiService apiService,
                            final Message msg) {
      // A failure only flags the local message as 2, which makes updateViewHolder show the resend
      // prompt.
      ApiService.ApiFailedResponse apiFailedResponse = new ApiService.ApiFailedResponse() {
         @Override
         public void onFailure(Throwable error) {
            msg.setSendStatus(2);
            updateMessage(msg.getId(), msg);
         }
      };

      ApiService.ApiResponse<ModelBase<SendingMessage>> apiResponse =
              new ApiService.ApiResponse<ModelBase<SendingMessage>>() {
                 @Override
                 public void onResponse(ModelBase<SendingMessage> response) {
                    // The local message at its old id is replaced by the message the server
                    // returns, which may differ from what was sent.
                    Message message = response.getData().getMsg();
                    updateMessage(msg.getId(), message);
                 }
              };

      // The failure listener is attached before enqueue, so a failure is always reported to it.
      apiService.setFailedListener(apiFailedResponse).enqueue(apiResponse);
   }

   private void checkForPendingPayment() {
      Query query = new Query("MESSAGES");
      // Only messages in this thread that have a transaction are read, newest first, with quotes
      // escaped as in getLoaderQuery. It needs a non-null conversation.
      query.whereClause("CONVERSATION_ID = '" + String.valueOf(getConversation().getId()).replace("'", "''") + "'"
                                + " AND TRANSACTION_ID IS NOT NULL");
      query.orderBy("messages.CREATED_DATE desc");

      Join transactionJoin = new Join("TRANSACTIONS", 2);
      transactionJoin.addJoinExpression(
          new Pair<>("MESSAGES", "TRANSACTION_ID"),
          new Pair<>("TRANSACTIONS", "ID"));

      query.addJoins(transactionJoin);

      // The context is captured before the asynchronous query, because the callback uses it for
      // the banner after the query returns.
      final Context context = getContext();
      Datastore dataStore = ApplicationRegistry.getAppBinder().getMainDatastore();
      dataStore.executeQuery(0, query, new OnQueryComplete<Message>() {
         @Override
         public void onQueryFailed(int token, DatabaseException e) {
            Log.e(ConsumerMessagesFragment.class.getSimpleName(),
                  "Failed to query pending payments");
         }

         @Override
         public void onQueryComplete(int token, Message[] resultSet) {

            // Reset first so that a rescan finding no open transaction also clears an earlier
            // pending message.
            myPendingTransactionMsg = null;

            // The newest open receipt or invoice becomes pending and is checked against the
            // server. Older open ones are ignored by the break.
            for (Message dbObject : resultSet) {
               Transaction transaction = dbObject.getTransaction();
               if (Transaction.ReceiptStatusType.OPEN.getId() == transaction.getStatus() ||
                       Transaction.InvoiceStatusType.STATUS_OPEN.getId() == transaction.getStatus()) {
                  myPendingTransactionMsg = dbObject;
                  confirmTransactionStatus(dbObject);
                  break;
               }
            }

            // UI changes happen only if the fragment is still attached and visible. With nothing
            // pending the profile notification returns; otherwise the payment banner shows.
            if (isAdded() && isFragVisibleToUser()) {
               if (myPendingTransactionMsg == null) {
                  Conversation conversation = getConversation();
                  if (conversation != null && !conversation.isSupportThread()) {
                     if (myJobAssignment != null) {
                        showViewProfileNotification(getSubTitle(conversation));                        
                     }
                  }
               }
               else {
                  showPaymentBanner(context, myPendingTransactionMsg);
               }
            }
         }
      });
   }

   private void confirmTransactionStatus(final Message msg) {
      Transaction transaction = msg.getTransaction();

      // The status request runs on the io scheduler and its result comes back on the main thread,
      // where the adapter can be updated.
      new com.mitetro.common.android.services.networking.ApiService<>(new ConsumerPingTransactionCall(transaction),
                           new PingTransactionResponse())
          .executeWithModelbaseObservable(PingTransactionMessage.class)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new DisposableSingleObserver<ModelBase<PingTransactionMessage>>() {
             @Override
             public void onSuccess(ModelBase<PingTransactionMessage> transactionModelBase) {
                // Only a successful reply replaces the message's transaction and redraws it.
                // myPendingTransactionMsg is not changed here.
                if (transactionModelBase.wasSuccessful()) {
                   PingTransactionMessage ptm = transactionModelBase.getData();
                   msg.setTransaction(ptm.getTransaction());
                   getAdapter().updateMessage(msg.getId(), msg);
                }
             }

             @Override
             public void onError(Throwable e) {
                // Failures are only logged, and the local transaction status stays as stored.
                Log.e(PaymentActivity.class.getSimpleName(),
                      "Failed retrieve status of the transaction [" + e + "]");
             }
          });
   }

   private void showPaymentBanner(Context context, Message msg) {
      Transaction transaction = msg.getTransaction();
      // Only invoices get a banner, showing the amount and a pay-now action. Open receipts leave
      // the current notification unchanged.
      if (transaction.getTransactionType() == Transaction.TransactionType.INVOICE) {
         SpannableStringBuilder subTitle = new SpannableStringBuilder();
         subTitle.append(getString(R.string.payment_payment_requested, transaction.getAmount()));
         SpannableString clickCopy = new SpannableString(getString(R.string.payment_pay_now));
         showNotification(subTitle, clickCopy, R.drawable.banner_text_orange, R.drawable.banner_action_text_orange);
      }
   }

   private void queryJobAndAssignment() {
      Conversation conversation = getConversation();

      // Check for an existing HiPagesJob
      Query query = new Query("JOBS");

      String whereClause = null;
      MessageArgs messageArgs = getMessageArgs();
      if (messageArgs != null) {
         // A job id in the args wins. Otherwise the conversation's job id is used, unless the
         // conversation id is "0".
         if (!TextUtils.isEmpty(messageArgs.getJobId())) {
            whereClause = "JOBS.JOB_ID = " + messageArgs.getJobId();
         }
         else if (!"0".equals(messageArgs.getConversationId()) && conversation.getJobId() != null) {
            whereClause = "JOBS.JOB_ID = " + conversation.getJobId().toString();
         }
      }

      query.whereClause(whereClause);
      query.orderBy("POSTED_DATE desc");

      // Build join with assignments
      Join join = new Join("JOB_ASSIGNMENTS", 2);
      join.addJoinExpression(
              new Pair<>("JOBS", "JOB_ID"),
              new Pair<>("JOB_ASSIGNMENTS", "JOB_ID"));

      query.addJoins(join);
      // Assignments are ordered by numeric assignment id, highest first, through the cast, so for
      // example "10" sorts above "9".
      query.orderBy("cast(JOB_ASSIGNMENT_ID as unsigned) DESC");

      Datastore datastore = Datastore.getDataStore("HIPCONSUMER");
      try {
         // The query runs synchronously on the calling thread, and only the first job returned is
         // used.
         HiPagesJob[] jobs = datastore.executeQuery(query, HiPagesJob.class);

         if (jobs.length > 0) {
            myJob = jobs[0];

            setIdentifiableHipagesJob(myJob);

            // The assignment is matched by the assignment id in the args when one is given, else
            // by the conversation's site id. If neither matches, myJobAssignment keeps its
            // previous value.
            if (myJob.getAssignmentsCount() > 0) {
               // Join was successful, check for our own assignment to this job
               if (!TextUtils.isEmpty(messageArgs.getAssignmentId())) {
                  for (ConsumerJobAssignment assignment : myJob.getAssignments()) {
                     if (messageArgs.getAssignmentId().equals(assignment.getAssignmentId())) {
                        myJobAssignment = assignment;
                        break;
                     }
                  }
               }
               else {
                  for (ConsumerJobAssignment assignment : myJob.getAssignments()) {
                     if (assignment.getSiteId() == getConversation().getSiteId()) {
                        myJobAssignment = assignment;
                        break;
                     }
                  }

               }
            }

            // Pushes the triplet to every attachment holder saved while logged out, so their
            // images can load.
            if (!TextUtils.isEmpty(myJob.getBanana())) {
               // Pass the user_id & job_id triplet to the attachment holders
               BananaUserIdJobIdTriplet bananaUserIdJobIdTriplet = new BananaUserIdJobIdTriplet(myJob.getConsumerId(), myJob.getId(), myJob.getBanana());

               for (AttachmentViewHolder attachmentHolder : myAttachmentViewHolders) {
                  attachmentHolder.setBananaUserIdJobIdTriplet(bananaUserIdJobIdTriplet);
               }
            }

            // Set the title
            setScreenTitle();

            // Show hire button
            updateHireButton();

            // Title, hire button and sender buttons are refreshed only when a job was found; an
            // empty result changes nothing.
            displayActionButtons();
         }
      }
      catch (DatabaseException e) {
         // A database failure is logged and reported as non-fatal, and the job and assignment stay
         // as they were.
         String errorMessage = "Failed to find job and assignment for site id " + conversation.getSiteId();
         Log.e(ConsumerMessagesFragment.class.getSimpleName(), errorMessage);
         ErrorReportingMgr.logNonFatalError(errorMessage, e);
      }
   }

   private void updateHireButton() {
      if (isAdded()) {
         ToolbarActivity activity = (ToolbarActivity) getActivity();
         if (activity != null) {
            // The hire button is hidden for support threads or while no assignment is loaded.
            if ((getConversation() != null && getConversation().isSupportThread()) || myJobAssignment == null) {
               activity.showToolbarButton(false);
            }
            else {
               // Check if hired
               activity.showToolbarButton(true);

               // A hired assignment shows a disabled "hired" button with a check icon. Otherwise
               // the button is enabled with the hire label and no icon.
               if (myJobAssignment.isHired()) {
                  activity.setToolbarButtonText(R.string.hired);
                  activity.setToolbarButtonEnabled(false);
                  activity.setToolbarButtonStyle(
                          R.drawable.btn_orange_border_white_selector, android.R.color.white,
                          R.drawable.ic_check_white_24dp);
               }
               else {
                  activity.setToolbarButtonText(R.string.hire);
                  activity.setToolbarButtonEnabled(true);
                  activity.setToolbarButtonStyle(
                          R.drawable.btn_white_selector, R.color.hipages_orange, null);
               }
            }
         }
      }
   }

   // ============ Hire Workflow ============

   @Override
   public DialogInteraction getDialogInteractionListener(String dialogTag) {
      // Send dialog interaction to Hire workflow
      switch (dialogTag) {
      // Hire and notify-others dialogs go to the current workflow. Every other tag, such as the
      // cancel-receipt dialog, is answered by this fragment.
      case "DIALOG_HIRE":
      case "DIALOG_NOTIFY_OTHERS":
         return myHireWorkflow;
      default:
         return this;
      }
   }

   @Override
   public DialogDismissInteractor getDialogDismissInteractor(String dialogTag) {
      // No dismiss handling is provided for any dialog tag.
      return null;
   }

   @Override
   public DialogInteractionResumePause getDialogInteractionResumePauseListener(String dialogTag) {
      // No resume or pause handling is provided for any dialog tag.
      return null;
   }

   @Override
   public void showHireDialog(String dialogTag, ConsumerJobAssignment jobAssignment) {
      // Called by the workflow, which supplies the tag so the dialog's answers route back to it
      // through getDialogInteractionListener.
      HireDialog.newInstance(jobAssignment).show(getChildFragmentManager(), dialogTag);
   }

   @Override
   public void showNotifyOthersDialog(String dialogTag, ConsumerJobAssignment jobAssignment) {
      // Skipped when detached, since the child fragment manager cannot show a dialog then.
      if (isAdded()) {
         NotifyOthersDialog dialog = NotifyOthersDialog.newInstance(jobAssignment);
         dialog.show(getChildFragmentManager(), dialogTag);
      }
   }

   @Override
   public void tradieHasBeenHired(ConsumerJobAssignment jobAssignment) {
      // Marks this fragment's own assignment as hired rather than the one passed in, then redraws
      // the button as disabled "hired".
      myJobAssignment.setHired(true);
      updateHireButton();

      // The toast uses the passed assignment's site name, falling back to the conversation's.
      ViewUtils.showToastIfAdded(this, R.string.you_hired_tradie, getTradieName(jobAssignment));
   }

   @Override
   public void onNotifyOthersClick() {
      if (isAdded()) {
         Intent intent = new Intent(getContext(), NotifyingOthersActivity.class);
         intent.putExtra("INTENT_EXTRA_JOB", myJob);
         startActivity(intent);
      }
   }

   private String getTradieName(ConsumerJobAssignment jobAssignment) {
      // Falls back from the assignment's site name to the conversation's site name, then to an
      // empty string when there is no conversation.
      if (!TextUtils.isEmpty(jobAssignment.getSiteName())) {
         return jobAssignment.getSiteName();
      }
      else if (getConversation() != null) {
         return getConversation().getSiteName();
      }
      else {
         return "";
      }
   }

   private void showHireFlow() {
      // A new workflow with its own hire call service replaces any earlier one, so later dialog
      // events go to the latest workflow.
      myHireWorkflow = new HireWorkflow(
              new com.mitetro.common.android.services.networking.ApiService<>(new HireTradieCall(), new HireTradieResponse()),
              getEventBuilder());

      myHireWorkflow.startHire(myJob, myJobAssignment, this);
   }

   @Override
   public void onLoaderStart() {
      // Shows the inherited loader view when a load begins.
      myLoaderView.setVisibility(View.VISIBLE);
   }

   @Override
   public void onLoaderComplete() {
      // Hides the loader only while attached, since a late completion may arrive after the view
      // has gone.
      if (isAdded()) {
         myLoaderView.setVisibility(View.GONE);
      }
   }

   @Override
   public void onLoadFinished(Loader<Message[]> loader, Message[] data) {
      super.onLoadFinished(loader, data);
      // Check for autostart actions
      MessageArgs messageArgs = getMessageArgs();
      // The deep-link action is read and reset before it is checked, so the hire flow starts on
      // the first finished load only.
      String action = messageArgs.getAction();
      messageArgs.setAction("");
      if (action != null) {
         if (action.equals(ConsumerDeepLinkIntents.PageAction.HIRE.getAction())) {
            showHireFlow();
         }
      }
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      // Title and hire button are re-applied whenever the menu is prepared while this fragment is
      // visible.
      if (isFragVisibleToUser()) {
         updateHireButton();
         setScreenTitle();
      }

      if (getConversation() != null) {
         // Expects the support-call item inflated in onCreateOptionsMenu. It is shown only for a
         // visible support thread and hidden in every other case.
         MenuItem hotlineItem = menu.findItem(R.id.action_call_support);

         if (getConversation().isSupportThread() && isFragVisibleToUser()) {
            hotlineItem.setVisible(true);
         }
         else {
            hotlineItem.setVisible(false);
         }
      }

      super.onPrepareOptionsMenu(menu);
   }

   private boolean isFragVisibleToUser() {
      // Visibility relies on the user-visible hint, which the pager-style host sets through
      // setUserVisibleHint.
      return getUserVisibleHint();
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {

      // Need to update the actionbar as this is not an activity, the method is only called on Fragments
      if (getActivity() != null) {
         // The menu is invalidated on every visibility change so the title, hire button and
         // support item follow whichever page is shown.
         getActivity().invalidateOptionsMenu();
      }
      super.setUserVisibleHint(isVisibleToUser);
   }

   @Override protected MessageMgr.ConversationType getConversationType() {
      // This thread is always treated as a message from a tradie.
      return MessageMgr.ConversationType.MESSAGE_FROM_TRADIE;
   }

   @Override protected List<QuickReplyMsg> getQuickRepliesList() {
      // Builds four quick replies, each pairing an icon with a fixed string resource, rebuilt on
      // every call.
      final List<QuickReplyMsg> quickReplyMsgs = new ArrayList<>();
      quickReplyMsgs.add(
          new QuickReplyMsg(R.drawable.ic_qr_quotes, new SpannableString(getString(R.string.quick_reply_msg_1))));
      quickReplyMsgs.add(
          new QuickReplyMsg(R.drawable.ic_qr_avail, new SpannableString(getString(R.string.quick_reply_msg_2))));
      quickReplyMsgs.add(
          new QuickReplyMsg(R.drawable.ic_qr_phone, new SpannableString(getString(R.string.quick_reply_msg_3))));
      quickReplyMsgs.add(
          new QuickReplyMsg(R.drawable.ic_qr_howlong, new SpannableString(getString(R.string.quick_reply_msg_4))));
      return quickReplyMsgs;
   }
}
