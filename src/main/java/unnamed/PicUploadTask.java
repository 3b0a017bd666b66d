/*
 * Uploads one picture from a WeShopEvaluationView's picture adapter, chosen by position, as a JPEG
 * named Camera.jpg. The constructor clears the item's error flag and progress; the background step
 * encodes the local file for kind-1 items and sends it with the handler, adapter and item to
 * HttpClient.upload; onPostExecute stores the result and sets progress to 100. An exception posts
 * UploadFailedRunnable instead.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
    final WeShopEvaluationView view;
    /**
     * Index into the picture adapter, looked up again on each access, so that slot must hold the
     * same item while the upload runs.
     */
    int position;
    private UploadResult result;

    @Override
    protected final Object doInBackground(Object[] params) {
        return uploadPicture();
    }

    @Override
    protected final void onPostExecute(Object result) {
        UploadResult response = (UploadResult) result;
        WeShopEvaluationView.getUploadResults(view).add(response);
        WeShopEvaluationView.getPicAdapter(view).itemAt(position).progress = 100;
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }

    public PicUploadTask(WeShopEvaluationView view, int position) {
        super();
        this.view = view;
        this.position = position;
        // Clears any error flag left by an earlier failed upload of this item and starts its
        // progress at 0.
        WeShopEvaluationView.getPicAdapter(view).itemAt(position).error = 0;
        WeShopEvaluationView.getPicAdapter(view).itemAt(position).progress = 0;
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }

    private UploadResult uploadPicture() {
        byte[] bytes = null;
        try {
            // only items of kind 1 have a local image file to encode
            if (WeShopEvaluationView.getPicAdapter(view).itemAt(position).kind == 1) {
                bytes = DensityUtil.toBytes(
                        BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(view,
                                WeShopEvaluationView.getPicAdapter(view).itemAt(position).id)),
                        false);
            }
            // For kinds other than 1, bytes stays null and no image bytes are encoded. The item
            // id is passed as a string.
            UploadFile file = new UploadFile("Camera.jpg", bytes,
                    WeShopEvaluationView.getPicAdapter(view).itemAt(position).id + "", "image/jpeg");
            BaseActivity context = WeShopEvaluationView.getActivity(view);
            String url = context.getString(R.string.upload_url) + "/api/PicUpload." + AppConfig.extension;
            String param = "itemId=0&picType=2" + AppConfig.getParams(context);
            this.result = new UploadResult(HttpClient.upload(context, url, param, new UploadFile[] { file },
                    WeShopEvaluationView.getHandler(view), WeShopEvaluationView.getPicAdapter(view),
                    WeShopEvaluationView.getPicAdapter(view).itemAt(position)));
        } catch (Exception e) {
            e.printStackTrace();
            // Posted to the view's handler because this runs on the background thread while
            // UploadFailedRunnable changes adapter items and notifies the adapter.
            WeShopEvaluationView.getHandler(view).post(new UploadFailedRunnable(this));
        }
        return this.result;
    }
}
