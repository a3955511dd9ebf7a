// Stand-in for the unavailable socoGameEngine: text wrapped to a box width; "%n%" breaks a line.
package com.socoGameEngine;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class TextBox
{
	public int width;
	private int boxHeight;
	private String text = "";
	private ArrayList<String> lines = new ArrayList<String>();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void setTextSize(int px)
	{
		paint.setTextSize(px);
		layout();
	}

	public void setBoxSize(int w, int h)
	{
		width = w;
		boxHeight = h;
		layout();
	}

	public void setDefaultColor(int argb)
	{
		paint.setColor(argb);
	}

	public void setString(String s)
	{
		text = s;
		layout();
	}

	private void layout()
	{
		lines.clear();
		for (String part : text.split("%n%", -1))
		{
			String line = "";
			for (int i = 0; i < part.length(); i++)
			{
				if (line.length() > 0 && paint.measureText(line + part.charAt(i)) > width)
				{
					lines.add(line);
					line = "";
				}
				line += part.charAt(i);
			}
			lines.add(line);
		}
	}

	public int height()
	{
		return (int) (lines.size() * paint.getFontSpacing());
	}

	public int page()
	{
		return boxHeight <= 0 ? 1 : Math.max(1, (height() + boxHeight - 1) / boxHeight);
	}

	public void paintText(Canvas c, int x, int y)
	{
		for (int i = 0; i < lines.size(); i++)
			c.drawText(lines.get(i), x, y + i * paint.getFontSpacing() - paint.ascent(), paint);
	}
}
