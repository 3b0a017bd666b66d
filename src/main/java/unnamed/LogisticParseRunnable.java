/*
 * Runs on the UI thread with the reply to a logistics tab request and prepares the entries the
 * adapter shows. For a successful reply it walks the entries in order and labels only the first
 * entry of each calendar day. The running year, month and day-of-month used for that are kept in
 * the view, so they carry over between runs until the first entry reseeds them. It then gives the
 * list to the adapter and writes the days and hours elapsed since the last entry into the mark
 * text. A reply that is not successful goes to LogisticFailureRunnable.
 */
package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseRunnable implements Runnable {

    LogisticParseRunnable(LogisticLoadTask task,
        LogisticResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        // The reply of a tab that is no longer selected is dropped, so the list keeps to the
        // selected tab.
        if (!this.task.listener.item.selected) {
            return;
        }
        if (this.result.status.success) {
            for (int index = 0; index < this.result.data.infoList.size(); index++) {
                try {
                    LogisticInfo info = this.result.data.infoList.get(
                        index);
                    // Parsed with the view's shared date format. A ParseException skips only this
                    // entry and leaves its dateLabel unset here, and the loop carries on.
                    Date infoTime = WeShopLogisticView.getDateFormat(
                        this.task.listener.view).parse(info.time);
                    if (index == 0) {
                        // The first entry always gets a label and seeds the last-seen year, month
                        // and day-of-month values kept in the view.
                        WeShopLogisticView.setLastYear(
                            this.task.listener.view, infoTime.getYear());
                        WeShopLogisticView.setLastMonth(
                            this.task.listener.view, infoTime.getMonth());
                        WeShopLogisticView.setLastDay(
                            this.task.listener.view, infoTime.getDate());
                        // The label is the text between the first '-' and the first space of the
                        // time. For a value shaped "YYYY-MM-DD hh:mm:ss" that gives "MM-DD".
                        info.dateLabel = info.time.substring(
                            info.time.indexOf("-") + 1,
                            info.time.indexOf(" "));

                    } else {
                        // Only the first entry of each day shows a date label
                        if ((WeShopLogisticView.getLastYear(
                            this.task.listener.view) == infoTime.getYear())
                            && (WeShopLogisticView.getLastMonth(
                                this.task.listener.view) == infoTime.getMonth())
                            && (WeShopLogisticView.getLastDay(
                                this.task.listener.view) == infoTime.getDate())) {
                            // Same calendar day as the entry that last set the running state, so
                            // the label is empty and the adapter hides its date view.
                            info.dateLabel = "";
                        } else {
                            // A new day moves the running state forward, so later entries of that
                            // day compare against this one.
                            WeShopLogisticView.setLastYear(
                                this.task.listener.view, infoTime.getYear());
                            WeShopLogisticView.setLastMonth(
                                this.task.listener.view, infoTime.getMonth());
                            WeShopLogisticView.setLastDay(
                                this.task.listener.view, infoTime.getDate());
                            info.dateLabel = info.time.substring(
                                info.time.indexOf("-") + 1,
                                info.time.indexOf(" "));

                        }

                        // Only entries after the first that start a new day are relabelled here.
                        // The first entry keeps its "MM-DD" style label.
                        if (!info.dateLabel.equals("")) {
                            Date now = new Date();

                            if ((infoTime.getYear() == now
                                .getYear())
                                && (infoTime.getMonth() == now
                                    .getMonth())
                                && (infoTime.getDate() == now
                                    .getDate())) {
                                // Relabelled with the "today" string when year, month and day of month
                                // all match the current date.
                                info.dateLabel = WeShopLogisticView.getHostActivity(
                                    this.task.listener.view).getString(
                                    R.string.weshop_personalcenter_order_logistic_today);
                            }

                            // Adds one day to the entry's time. If that lands on the current date,
                            // the entry is from the day before today and gets the string named
                            // weshop_personalcenter_order_logistic_tomorrow.
                            DateHelper nextDay = new DateHelper(infoTime);
                            nextDay.addDays(1);

                            if (nextDay.getYear() == now.getYear()
                                && nextDay.getMonth() == now
                                    .getMonth()
                                && nextDay.getDay() == now.getDate())
                                info.dateLabel = WeShopLogisticView.getHostActivity(
                                    this.task.listener.view).getString(
                                    R.string.weshop_personalcenter_order_logistic_tomorrow);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // setItems does not notify, so notifyDataSetChanged must follow for the list to
            // redraw.
            WeShopLogisticView.getLogisticAdapter(this.task.listener.view).setItems(
                this.result.data.infoList);
            WeShopLogisticView.getLogisticAdapter(this.task.listener.view)
                .notifyDataSetChanged();
            try {
                if (this.result.data.infoList.size() > 0) {
                    Date now = new Date();
                    // After labelling, the running date state in the view is reset to the current
                    // date.
                    WeShopLogisticView.setLastYear(this.task.listener.view,
                        now.getYear());
                    WeShopLogisticView.setLastMonth(this.task.listener.view,
                        now.getMonth());
                    WeShopLogisticView.setLastDay(this.task.listener.view,
                        now.getDate());

                    // Parses the time of the last entry in the list.
                    Date lastTime = WeShopLogisticView
                        .getDateFormat(this.task.listener.view)
                        .parse(this.result.data.infoList
                            .get(this.result.data.infoList
                                .size() - 1).time);
                    // Elapsed time since the oldest entry, split into days and remaining hours
                    long days = (now.getTime() - lastTime
                        .getTime()) / 1000L / 24L / 60L / 60L;
                    // Example: a gap of 50 hours gives days = 50 / 24 = 2 and hours = 50 - 2 * 24
                    // = 2. Integer division drops the remaining minutes.
                    long hours = (now.getTime() - lastTime
                        .getTime()) / 1000L / 60L / 60L
                        - days * 24L;
                    // The mark template gets the days in place of "#" and the hours in place of
                    // "*".
                    WeShopLogisticView.getMarkText(this.task.listener.view)
                        .setText(
                            WeShopLogisticView
                                .getHostActivity(this.task.listener.view)
                                .getString(
                                    R.string.weshop_logistic_mark_days)
                                .replace("#",
                                    String.valueOf(days))
                                .replace("*",
                                    String.valueOf(hours)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return;
        }

        // A reply without a successful status is handed to LogisticFailureRunnable, posted again
        // through the UI handler, which shows the reply's status message.
        WeShopLogisticView.getUiHandler(this.task.listener.view).post(
            new LogisticFailureRunnable(this));
    }

    final LogisticLoadTask task;

    final LogisticResult result;
}
