// Stand-in for the Mellalix recycler library's LayoutView: a vertical RecyclerView whose adapter asks the module through events.
package wir.mellalix.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Mellalix_LayoutView extends ViewWrapper<RecyclerView> implements Common.DesignerCustomView {
	private BA ba;
	private String prefix;
	private boolean ripple;

	public Mellalix_LayoutView() {
	}

	@Override
	public void _initialize(BA ba, Object tag, String eventName) {
		this.ba = ba;
		prefix = eventName.toLowerCase(BA.cul);
		RecyclerView rv = new RecyclerView(ba.context);
		rv.setLayoutManager(new LinearLayoutManager(ba.context));
		setObject(rv);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public void Ripple() {
		ripple = true;
	}

	public DividerBuilder Divider() {
		return new DividerBuilder();
	}

	public class DividerBuilder {
		public void Add1(int color, final int height) {
			final Paint paint = new Paint();
			paint.setColor(color);
			getObject().addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
					out.set(0, 0, 0, height);
				}

				@Override
				public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
					for (int i = 0; i < parent.getChildCount(); i++) {
						View v = parent.getChildAt(i);
						c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + height, paint);
					}
				}
			});
		}
	}

	private int ask(String sub, Object... args) {
		Object r = ba.raiseEvent2(null, true, prefix + sub, false, args);
		return r == null ? 0 : ((Number) r).intValue();
	}

	private static PanelWrapper panel(View v) {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v);
	}

	public void Show() {
		getObject().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public int getItemCount() {
				return ask("_getitemcount");
			}

			@Override
			public int getItemViewType(int position) {
				return ask("_getitemviewtype", position);
			}

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				PanelWrapper p = new PanelWrapper();
				p.Initialize(ba, "");
				View row = p.getObject();
				row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				TypedValue tv = new TypedValue();
				if (ripple && ba.context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true)) {
					row.setForeground(ba.context.getDrawable(tv.resourceId));
				}
				ba.raiseEvent2(null, true, prefix + "_oncreateviewholder", false, p, viewType);
				final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
				};
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int position = holder.getAdapterPosition();
						if (position != RecyclerView.NO_POSITION) {
							ba.raiseEvent(null, prefix + "_itemclick", panel(v), position);
						}
					}
				});
				return holder;
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				ba.raiseEvent2(null, true, prefix + "_onbindviewholder", false, panel(holder.itemView), position);
			}
		});
	}

	public void notifyDataSetChanged() {
		if (getObject().getAdapter() != null) {
			getObject().getAdapter().notifyDataSetChanged();
		}
	}

	public void ScrollToPosition(int position) {
		getObject().scrollToPosition(position);
	}
}
