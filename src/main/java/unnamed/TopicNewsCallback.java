/*
 * Receives the result of a topic-with-news lookup and passes the first topic's news list to the
 * stored target's g.
 */
package unnamed;

import com.calldorado.ui.news.db.NewsRepositoryKotlin;

import java.util.ArrayList;
import java.util.List;

public final class TopicNewsCallback implements NewsRepositoryKotlin.OnGetTopicWithNewsComplete
{
	public final com.calldorado.ui.news.h78.AZo callbackTarget;
	
	public TopicNewsCallback(NewsBottomSheetFragment callbackTarget)
	{
		this.callbackTarget = callbackTarget;
	}
	
	@Override
	public final void a(List list) {
		com.calldorado.ui.news.h78 controller = com.calldorado.ui.news.h78.b;
		try
		{
			NewsTopic topic = null;
			// A null list leads to no call at all. An empty list makes get(0) throw, and the catch
			// then passes an empty ArrayList, as it does for any other exception, such as an
			// element of the wrong type.
			if (list != null)
			{
				topic = (NewsTopic) list.get(0);
			}
			if (topic != null)
			{
				callbackTarget.g(topic.newsList);
			}
		}
		catch (Exception e)
		{
			if (callbackTarget != null)
			{
				callbackTarget.g(new ArrayList<>());
			}
		}
	}
}
