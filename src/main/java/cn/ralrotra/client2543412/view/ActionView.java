/*
 * Builds a server-described form in bind: text fields and spinners are recorded in fields, each
 * check group gets an entry in choices, and file and image options get picker buttons with hidden
 * previews. bind also makes this view the host's back, state-saving and activity-result handler.
 * onClick walks fields, then choices, then the picked file and picture, and builds an encoded
 * query that ApiFormTask sends to the resolved submit URL. onActivityResult records what the file
 * picker or camera returned and reveals its preview. The static accessors let the listener classes
 * read and change the private state.
 */
package cn.ralrotra.client2543412.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.ActionModel;
import unnamed.ActionOption;
import unnamed.ActionViewCallback;
import unnamed.ActionViewStateSaver;
import unnamed.ActivityResultListener;
import unnamed.ApiFormTask;
import unnamed.AppConfig;
import unnamed.CameraCaptureClickListener;
import unnamed.CheckedChangeListener;
import unnamed.ChoiceTag;
import unnamed.ChoiceValue;
import unnamed.ClearImageClickListener;
import unnamed.FieldBinding;
import unnamed.FileChooserClickListener;
import unnamed.IgnoringEditorListener;
import unnamed.IgnoringEditorListenerAlt;
import unnamed.IgnoringEditorListenerSecond;
import unnamed.ImagePreviewHolder;
import unnamed.RemoveImageClickListener;

/**
 * A form page of the server (ActionModel): its message, then one input per option, and a submit
 * button that sends the values to the form's SubmitUrl. A file field picks its file with
 * FileListActivity (request 3), an image field takes it with the camera (request 1); the host
 * hands both results on as the page's ActivityResultListener.
 */
public class ActionView extends ScrollView implements View.OnClickListener, ActivityResultListener {
	private BaseActivity owner;
	private ActionItem item;
	private ActionModel model;
	private LinearLayout form;
	private ArrayList<FieldBinding> fields = new ArrayList<FieldBinding>();
	private ArrayList<ChoiceValue> choices = new ArrayList<ChoiceValue>();
	/**
	 * Only one file option and one image option are held; a later option of the same type replaces
	 * the earlier one and its preview views.
	 */
	private ActionOption fileOption;
	private ActionOption imageOption;
	/**
	 * Null until a file is picked; while null, the file's key is left out of the submit.
	 */
	private Uri fileUri;
	private Uri imageUri;
	private View placeholder;
	private LinearLayout preview;
	private TextView fileName;
	private ImagePreviewHolder previewHolder;

	public ActionView(Context context) {
		super(context);
		form = new LinearLayout(context);
		form.setOrientation(LinearLayout.VERTICAL);
		addView(form);
	}

	/**
	 * Views are appended to form, and bindings to fields and choices, so calling this twice
	 * doubles the form.
	 */
	public void bind(BaseActivity act, ActionItem actionItem, ActionModel actionModel, Bundle saved) {
		owner = act;
		item = actionItem;
		model = actionModel;
		act.setHeader(model.title, null);
		act.backAction = new ActionViewCallback(this, model);
		act.stateSaver = new ActionViewStateSaver(this);
		act.activityResultListener = this;
		if (model.status.message.length() > 0) {
			label(model.status.message);
		}
		for (ActionOption option : model.options) {
			label(option.title);
			if (option.type.equals("select")) {
				ArrayList<String> titles = new ArrayList<String>();
				for (ChoiceTag tag : option.choices) {
					titles.add(tag.title);
				}
				Spinner spinner = new Spinner(act);
				spinner.setAdapter(new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, titles));
				// Only spinners and text fields are restored from saved, keyed by the option key;
				// check boxes, the file and the picture start empty.
				if (saved != null) {
					// getInt gives 0 for a missing key, so the first choice is selected.
					spinner.setSelection(saved.getInt(option.key));
				}
				form.addView(spinner);
				fields.add(new FieldBinding(spinner, option));
			} else if (option.type.equals("check")) {
				// Each check field has its entry from the start, so the listener appends to it.
				choices.add(new ChoiceValue(this, option.key, ""));
				for (ChoiceTag tag : option.choices) {
					CheckBox box = new CheckBox(act);
					box.setText(tag.title);
					box.setTag(tag);
					box.setOnCheckedChangeListener(new CheckedChangeListener(this, option));
					form.addView(box);
				}
			} else if (option.type.equals("file")) {
				fileOption = option;
				form.addView(button(R.string.choose_file, new FileChooserClickListener(this)));
				// Visible until a file is picked; onActivityResult hides it and shows the preview
				// row.
				placeholder = label(act.getString(R.string.form_no_file));
				preview = new LinearLayout(act);
				fileName = new TextView(act);
				preview.addView(fileName);
				preview.addView(button(R.string.form_clear, new ClearImageClickListener(this)));
				preview.setVisibility(GONE);
				form.addView(preview);
			} else if (option.type.equals("image")) {
				imageOption = option;
				form.addView(button(R.string.form_camera, new CameraCaptureClickListener(this)));
				LinearLayout row = new LinearLayout(act);
				ImageView image = new ImageView(act);
				// The preview image is 160 by 160 pixels.
				row.addView(image, 160, 160);
				row.addView(button(R.string.form_remove, new RemoveImageClickListener(this)));
				row.setVisibility(GONE);
				form.addView(row);
				previewHolder = new ImagePreviewHolder(image, row);
			} else {
				EditText edit = new EditText(act);
				if (option.type.equals("password")) {
					edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edit.setOnEditorActionListener(new IgnoringEditorListenerAlt(this));
				} else if (option.type.equals("number")) {
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					edit.setOnEditorActionListener(new IgnoringEditorListenerSecond(this));
				} else {
					edit.setOnEditorActionListener(new IgnoringEditorListener(this));
				}
				// getString gives null for a missing key, which leaves the field empty.
				if (saved != null) {
					edit.setText(saved.getString(option.key));
				}
				form.addView(edit);
				fields.add(new FieldBinding(edit, option));
			}
		}
		// With an empty SubmitUrl no submit button is added, so the form has no way to send.
		if (model.submitUrl.length() > 0) {
			form.addView(button(R.string.submit, this));
		}
	}

	/**
	 * Returns the view so callers, like the file placeholder, can hide it later.
	 */
	private TextView label(String text) {
		TextView label = new TextView(getContext());
		label.setText(text);
		form.addView(label);
		return label;
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Submit: each field's value, the checked values of each check field, the file and the picture. */
	@Override
	public void onClick(View v) {
		StringBuilder query = new StringBuilder();
		for (FieldBinding binding : fields) {
			// A spinner sends the value of the choice at the selected position, not the shown
			// title; for titles Red and Blue with values 1 and 2 and Blue selected, key=2 is sent.
			String value = binding.view instanceof Spinner
					? binding.option.choices.get(((Spinner) binding.view).getSelectedItemPosition()).value
					: ((EditText) binding.view).getText().toString();
			// Every pair starts with '&', so the query itself begins with '&'; the one-argument
			// encode uses the platform default charset.
			query.append('&').append(binding.option.key).append('=').append(URLEncoder.encode(value));
		}
		for (ChoiceValue choice : choices) {
			query.append('&').append(choice.key).append('=').append(URLEncoder.encode(choice.values));
		}
		if (fileUri != null) {
			// Only the encoded local path goes into the query.
			query.append('&').append(fileOption.key).append('=').append(URLEncoder.encode(fileUri.getPath()));
		}
		if (imageUri != null) {
			query.append('&').append(imageOption.key).append('=').append(URLEncoder.encode(imageUri.getPath()));
		}
		String url = AppConfig.getBaseUrl(owner, model.submitUrl);
		// With a resolved URL u that has no '?', one is added, so a field name=a gives u?&name=a
		// and then the request parameters exactly as getParams returns them; if u already has '?',
		// the pairs follow directly.
		new ApiFormTask(owner, item, url + (url.contains("?") ? "" : "?") + query + AppConfig.getParams(owner)).execute();
	}

	/** The camera's picture (request 1, written to camera.jpg) or the picked file (request 3, extra "path"). */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker or camera leaves the earlier choice in place.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Each request code acts only when the form has the matching option, so its preview views
		// exist.
		if (requestCode == 3 && fileOption != null) {
			fileUri = Uri.fromFile(new File(data.getStringExtra("path")));
			fileName.setText(new File(fileUri.getPath()).getName());
			placeholder.setVisibility(GONE);
			preview.setVisibility(VISIBLE);
		} else if (requestCode == 1 && imageOption != null) {
			// The picture is read from this fixed file under the app's external files folder, so
			// each capture replaces the last; decodeFile loads it at full size.
			File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + owner.getPackageName()
					+ "/files/camera.jpg");
			imageUri = Uri.fromFile(file);
			previewHolder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			previewHolder.container.setVisibility(VISIBLE);
		}
	}

	public static BaseActivity getOwner(ActionView v) {
		return v.owner;
	}

	public static ArrayList<FieldBinding> getFields(ActionView v) {
		return v.fields;
	}

	public static ArrayList<ChoiceValue> getChoices(ActionView v) {
		return v.choices;
	}

	public static void setFileUri(ActionView v, Uri uri) {
		v.fileUri = uri;
	}

	public static View getPlaceholder(ActionView v) {
		return v.placeholder;
	}

	public static View getPreview(ActionView v) {
		return v.preview;
	}

	public static void setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
	}

	public static ImagePreviewHolder getPreviewHolder(ActionView v) {
		return v.previewHolder;
	}
}
