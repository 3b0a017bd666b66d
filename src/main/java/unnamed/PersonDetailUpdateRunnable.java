package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面更新信息
public final class PersonDetailUpdateRunnable implements Runnable{
	private PersonDetailData personData;
	private PersonDetailPageView personDetailView;
	/**
	 * Used for density conversion, image loading and the list adapter.
	 */
	final BaseActivity activity;
	
	public PersonDetailUpdateRunnable(PersonDetailPageView view, PersonDetailData personData, BaseActivity activity) {
		this.personDetailView = view;
		this.personData = personData;
		this.activity = activity;
	}

	/**
	 * Null person data changes nothing; all views keep their previous state.
	 */
	@Override
	public final void run() {
		if (personData != null){
			// A header without a person hides the whole header, so neither button is touched.
			if (personData.header.person != null){
				PersonInfo pinfo = personData.header.person;
				PersonDetailPageView.getHeaderView(personDetailView).setVisibility(View.VISIBLE);
				if(pinfo != null){
					// Each empty text field hides its view. Avatar, name, info and intro must be
					// non-null, or equals throws.
					if(!pinfo.avatar.equals("")){
						PersonDetailPageView.getAvatarView(personDetailView).setVisibility(View.VISIBLE);
						// The same pixel size is used for the URL request and the loaded image, in
						// both width and height.
						int iconsize = DensityUtil.dip2px(activity, 64f);
						PersonDetailPageView
								.getActivity(personDetailView)
								.imageLoader
								.display(activity, ApiClient.resolveUrl(activity, pinfo.avatar, iconsize, iconsize),
										PersonDetailPageView.getAvatarView(personDetailView),
										PersonDetailPageView.getActivity(personDetailView).defaultImage, iconsize, iconsize, null,
										0);
					}else{
						PersonDetailPageView.getAvatarView(personDetailView).setVisibility(View.GONE);
					}
					if(!pinfo.name.equals("")){
						PersonDetailPageView.getNameView(personDetailView).setVisibility(View.VISIBLE);
						PersonDetailPageView.getNameView(personDetailView).setText(pinfo.name);
					}else{
						PersonDetailPageView.getNameView(personDetailView).setVisibility(View.GONE);
					}
					// Gender has two states only; anything not male shows the female badge.
					if(pinfo.male){
						PersonDetailPageView.getGenderView(personDetailView).setBackgroundResource(R.drawable.text_gender_male);
					}else{
						PersonDetailPageView.getGenderView(personDetailView).setBackgroundResource(R.drawable.text_gender_female);
					}
					if(!pinfo.info.equals("")){
						PersonDetailPageView.getInfoView(personDetailView).setVisibility(View.VISIBLE);
						PersonDetailPageView.getInfoView(personDetailView).setText(pinfo.info);
					}else{
						PersonDetailPageView.getInfoView(personDetailView).setVisibility(View.GONE);
					}
					if(!pinfo.intro.equals("")){
						PersonDetailPageView.getIntroView(personDetailView).setVisibility(View.VISIBLE);
						PersonDetailPageView.getIntroView(personDetailView).setText(pinfo.intro);
					}else{
						PersonDetailPageView.getIntroView(personDetailView).setVisibility(View.GONE);
					}
					// Each stat cell is a third of the screen width minus 10. For example, width
					// 1080 gives 350.
					PersonDetailPageView.getFirstStatView(personDetailView).getLayoutParams().width = PersonDetailPageView.getScreenWidth(personDetailView)/3-10;
					PersonDetailPageView.getSecondStatView(personDetailView).getLayoutParams().width = PersonDetailPageView.getScreenWidth(personDetailView)/3-10;
					PersonDetailPageView.getThirdStatView(personDetailView).getLayoutParams().width = PersonDetailPageView.getScreenWidth(personDetailView)/3-10;
					// Counts are appended to an empty string so setText gets text, not an int it
					// would read as a resource id.
					PersonDetailPageView.getFirstCountView(personDetailView).setText(pinfo.firstStat.count + "");
					PersonDetailPageView.getFirstLabelView(personDetailView).setText(pinfo.firstStat.label);
					PersonDetailPageView.getSecondCountView(personDetailView).setText(pinfo.secondStat.count + "");
					PersonDetailPageView.getSecondLabelView(personDetailView).setText(pinfo.secondStat.label);
					PersonDetailPageView.getThirdCountView(personDetailView).setText(pinfo.thirdStat.count + "");
					PersonDetailPageView.getThirdLabelView(personDetailView).setText(pinfo.thirdStat.label);

					// Each listener keeps this person's info, so clicks act on the data shown now.
					PersonDetailPageView.getFirstStatView(personDetailView).setOnClickListener(new PersonDetailFirstStatClickListener(this, pinfo));
					PersonDetailPageView.getSecondStatView(personDetailView).setOnClickListener(new PersonDetailSecondStatClickListener(this, pinfo));
					PersonDetailPageView.getThirdStatView(personDetailView).setOnClickListener(new PersonDetailThirdStatClickListener(this, pinfo));
					

				}
				// The first button stays visible when inactive; only its background changes.
				ActionButton pbtnaction = personData.header.firstButton;
				if(pbtnaction != null){
					PersonDetailPageView.getFirstButton(personDetailView).setVisibility(View.VISIBLE);
					PersonDetailPageView.getFirstButton(personDetailView).setText(pbtnaction.text);
					if(pbtnaction.active){
						PersonDetailPageView.getFirstButton(personDetailView).setBackgroundResource(R.drawable.btn_blue_2);
							PersonDetailPageView.getFirstButton(personDetailView).setTextColor(Color.WHITE);
					}else{
						PersonDetailPageView.getFirstButton(personDetailView).setBackgroundResource(R.drawable.btn_orange_2);
							PersonDetailPageView.getFirstButton(personDetailView).setTextColor(personDetailView.getResources().getColor(R.color.white));
					}
					PersonDetailPageView.getFirstButton(personDetailView).setOnClickListener(new PersonDetailFirstButtonClickListener(this, pbtnaction));
				}else{
					PersonDetailPageView.getFirstButton(personDetailView).setVisibility(View.GONE);
				}

				ActionButton pbtnaction2 = personData.header.secondButton;
				if(pbtnaction2 != null){
					PersonDetailPageView.getSecondButton(personDetailView).setVisibility(View.VISIBLE);
					// An inactive second button stays visible but disabled, and keeps whatever
					// text it had before.
					if(pbtnaction2.active){
						PersonDetailPageView.getSecondButton(personDetailView).setEnabled(true);
						PersonDetailPageView.getSecondButton(personDetailView).setText(pbtnaction2.text);
						PersonDetailPageView.getSecondButton(personDetailView).setOnClickListener(new PersonDetailSecondButtonClickListener(this, pbtnaction2));
					}else{
						PersonDetailPageView.getSecondButton(personDetailView).setEnabled(false);
					}
				}else{
					PersonDetailPageView.getSecondButton(personDetailView).setVisibility(View.GONE);
				}
			}else{
				PersonDetailPageView.getHeaderView(personDetailView).setVisibility(View.GONE);
			}
			// A null list hides both the list and its more link.
			ListData geometrylistdata = personData.list;
			if(geometrylistdata != null){
				PersonDetailPageView.getListView(personDetailView).setVisibility(View.VISIBLE);
				// A new adapter is set on every update.
				PersonAdapter personadapter = new PersonAdapter(personDetailView, activity,
						geometrylistdata.items);
				PersonDetailPageView.getListView(personDetailView).setAdapter(personadapter);
				// The more link shows only when the list has a more action.
				if(geometrylistdata.moreAction != null){
					PersonDetailPageView.getMoreView(personDetailView).setVisibility(View.VISIBLE);
					PersonDetailPageView.getMoreView(personDetailView).setOnClickListener(new PersonDetailListMoreClickListener(this, geometrylistdata));
				}else{
					PersonDetailPageView.getMoreView(personDetailView).setVisibility(View.GONE);
				}
			}else{
				PersonDetailPageView.getListView(personDetailView).setVisibility(View.GONE);
				PersonDetailPageView.getMoreView(personDetailView).setVisibility(View.GONE);
			}
		}
	}
}
